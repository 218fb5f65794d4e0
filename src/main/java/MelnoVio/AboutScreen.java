package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class AboutScreen
{
    private AdData owner;
    int screenHeight = GameConfig.screenHeight;
    private int screenWidth = GameConfig.screenWidth;
    Font font;
    int selectedItem;
    private int linkItemIndex = 1;
    private int firstItem;
    private int lastItem;
	/**
	 * Entry 0 decides whether the top banner row (item 0) can be selected; entry 1 decides whether
	 * the bottom banner row (linkItemIndex + 1) can be.
	 */
	private boolean itemEnabled[] = {//
    	   true, true
    	 };

    public AboutScreen(AdData obj)
    {
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        selectedItem = 1;
        owner = obj;
                                
        // Selection cycles over firstItem..lastItem. With both entries true and linkItemIndex 1,
        // that is 0 top banner, 1 privacy link, 2 bottom banner.
        if(itemEnabled[0])
            firstItem = 0;
        else
            firstItem = 1;
        if(itemEnabled[1])
            lastItem = linkItemIndex + 1;
        else
            lastItem = linkItemIndex;
    }

    final void drawAbout(Graphics g)
    {
        g.setColor(0xffffff);
        g.setFont(font);
        g.drawString("Flappy Duck Hunt", screenWidth/2, 55-AdData.bannerOffset, Graphics.HCENTER|Graphics.TOP);
        g.drawString("Version: 1.0.0", screenWidth/2, 55+2*(font.getHeight()+5)-AdData.bannerOffset, Graphics.HCENTER|Graphics.TOP);
        g.drawString("Developed By:", screenWidth/2, 55+3*(font.getHeight()+5)-AdData.bannerOffset, Graphics.HCENTER|Graphics.TOP);
        g.drawString("Sample Studio", screenWidth/2, 55+4*(font.getHeight()+5)-AdData.bannerOffset, Graphics.HCENTER|Graphics.TOP);
        g.setColor(255, 255, 255);
        g.drawString("Read Privacy policy", screenWidth/2,screenHeight-50-(font.getHeight()+5)+AdData.bannerOffset, Graphics.HCENTER|Graphics.TOP);
         drawBackIcon(g);
		try {

			// Only one highlight is drawn. A banner row is highlighted only while its banner image
			// exists; otherwise the privacy link is underlined.
			if ((AdData.topBanner != null) && selectedItem == 0) {
			    g.setColor(246, 234, 46);
			    g.fillRect(0, 50 - AdData.bannerOffset, screenWidth, 2);
			} else if ((AdData.bottomBanner != null) && selectedItem == linkItemIndex + 1) {
			    g.setColor(246, 234, 46);
			    g.fillRect(0, screenHeight - 50 - 2 + AdData.bannerOffset, screenWidth, 2);
			} else {

			    // Uses the current colour, which is white from the setColor above. The bar is
			    // centred under the privacy link text.
			    g.fillRect(screenWidth / 2 - font.stringWidth("Read Privacy policy") / 2, screenHeight - 50 - 5 + AdData.bannerOffset,
			                font.stringWidth("Read Privacy policy"), 2);

			}

		} catch (Exception e) {}
         	drawBackIcon(g);   
     }
    
    private void drawBackIcon(Graphics g)
    {
        g.drawImage(ImageUtil.backIcon, screenWidth - ImageUtil.backIcon.getWidth(), screenHeight - ImageUtil.backIcon.getHeight(),
    		    Graphics.LEFT |Graphics.TOP);
    }

    protected final void handleKey(int keyCode)
    {
        switch(keyCode)
        {
        case -6:
            break;

        case -7:
          owner.state = owner.stateMain;
            break;

        // Fire opens the link for the current selection. Any failure from platformRequest is only
        // logged.
        case -5:
            if (selectedItem == 0) {
           	try
            {
       
                    owner.midlet.platformRequest(AdData.topBannerLink);
                
            }
            catch(Exception e)
            {
            	System.out.println("Add");
            }  
            } else if (selectedItem == 1) {
            	try
            {
                    owner.midlet.platformRequest("http://www.sample-studio.example/privacy-policy.html");
              
            }
            catch(Exception e) {
            	System.out.println("Add");
            }  
            } else if (selectedItem == linkItemIndex + 1) {
            	try
            {
            	owner.midlet.platformRequest(AdData.bottomBannerLink);
            }
            catch(Exception e)
            {
            	System.out.println("Add");
            }                       
            }
            break;
        case -1:
            // Up and down wrap between firstItem and lastItem.
            selectedItem--;
            if(selectedItem < firstItem)
                selectedItem = lastItem;
            break;

        case -2:
            selectedItem++;
            if(selectedItem > lastItem)
                selectedItem = firstItem;
            break;
        }
    }

    protected final void handlePointer(int x, int y)
    {
        // Hit regions are tested in order. The bottom 50 px select the bottom banner, except the
        // back-icon corner, which only the last branch handles. The text row just above that strip
        // selects the privacy link, and the top 50 px select the top banner.
        if((x > 0)&&(x < screenWidth)&&(y > (screenHeight - 50))&&(y < (screenHeight - ImageUtil.backIcon.getHeight())))
        	{ selectedItem = linkItemIndex + 1; handleKey(-5); }
        else if((x > 0)&&(x < (screenWidth-ImageUtil.backIcon.getWidth()))&&(y > (screenHeight - 50))&&(y < (screenHeight)))
        	{ selectedItem = linkItemIndex + 1; handleKey(-5); }
        else if((y >= (screenHeight-50)-(font.getHeight()+5))&&(y < (screenHeight - 50)))
       	{ selectedItem = linkItemIndex; handleKey(-5); }
        else if((x > 0)&&(x < (screenWidth))&&(y > (0))&&(y < (50)))
        	{ selectedItem = 0; handleKey(-5); }
        else if((x > (screenWidth - ImageUtil.backIcon.getWidth()))&&(y > (screenHeight - ImageUtil.backIcon.getHeight())))
             owner.state = owner.stateMain;
       
    }
}
