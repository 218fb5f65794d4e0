/*
 * Scrolling help page drawn for the AdData menu. Each draw wraps helpText to the screen width and
 * paints it inside a clip band between the banners, moving it up 5 pixels per frame when it
 * overflows. It then adds banner separator lines and a back icon. Keys and touches either open
 * banner links or set the owner back to its main state.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class HelpScreen
{
    private AdData owner;
    int screenHeight =GameConfig.screenHeight;
    private int screenWidth =GameConfig.screenWidth;
    private int scroll_y = 0;
    private int line_y;
    private int line_n;
    private Font plainFont;
    private String helpText = "How to use application : !1. Launch application by clicking the app ico n. ! 2. Select Start Game to begi n. ! 3. Press 5/OK key or touch screen to crush ducks ";
    private String[] helpLines;

    public HelpScreen(AdData obj)
    {
        plainFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        owner = obj;
    }
    
    final void drawHelp(Graphics g)
    {
    	// Wrapped again on every draw, so changes to helpText or the width take effect at once.
    	helpLines = InfoScreen.wrapText(helpText, plainFont, screenWidth);
        line_y = 55;
        line_n = 0;
        g.setFont(plainFont);
        g.setColor(0xffffff);
        // With bannerOffset 0 and height 400, the clip is y 55..344, keeping text off both
        // 50-pixel banner bands.
        g.setClip(0, 55-AdData.bannerOffset, screenWidth,  screenHeight -2*(55-AdData.bannerOffset));
        while(line_n < helpLines.length) {
            g.drawString(helpLines[line_n], 2,  line_y-scroll_y, 0);
            line_y += plainFont.getHeight();
            line_n++;
        }

		// After the loop, line_y is 55 plus the line count times the font height, for example 55 +
		// 30*12 = 415. This is over 350, so the text scrolls. It resets to the top once its
		// bottom, 415 - scroll_y, rises above 55, which happens when scroll_y reaches 365.
		if (line_y > screenHeight-50+AdData.bannerOffset) {
		    scroll_y += 5;
		    if (((line_y - scroll_y) < 55-AdData.bannerOffset)) {
		        scroll_y = 0;
		        line_y = 55;
		    }
		}

        // The clip is restored so the separators and back icon outside the text band are drawn.
        g.setClip(0, 0, screenWidth, screenHeight);
        try {      

		if (AdData.topBanner != null) {
			// A two-pixel line is drawn under the top banner and above the bottom banner, each
			// only if that banner exists.
			g.setColor(246, 234,46);
			g.fillRect(0, 50-AdData.bannerOffset, screenWidth, 2);
            }
		if (AdData.bottomBanner != null) {
		    g.setColor(0, 0, 0);
		    g.fillRect(0, screenHeight - 50+AdData.bannerOffset-2, screenWidth, 2);
		}         
        } catch (Exception e){}

        // The icon's size is subtracted because the anchor is LEFT|TOP, which puts the icon in the
        // bottom-right corner.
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
            // The right soft key leaves help. Fire opens the bottom banner link, and any failure
            // is printed and ignored.
            owner.state = owner.stateMain;
            break;

        case -5:

            try
            {
            	owner.midlet.platformRequest(AdData.bottomBannerLink);
            }
            catch(Exception e)
            {
            	System.out.println("Add");
            }        	               
            break;
        case -1:
        	
            break;

        case -2:
        	 
            break;
        }
    }

    protected final void handlePointer(int x, int y)
    {
        // Tests run in order. The first two send any bottom-band touch outside the back icon to
        // the bottom link. The third sends a top-band touch to the top link. Only the bottom-right
        // icon corner reaches the back test.
        if((x > 0)&&(x < screenWidth)&&(y > (screenHeight - 50))&&(y < (screenHeight - ImageUtil.backIcon.getHeight())))
        	handleKey(-5);
        else if((x > 0)&&(x < (screenWidth-ImageUtil.backIcon.getWidth()))&&(y > (screenHeight - 50))&&(y < (screenHeight)))
        	handleKey(-5);
        else if((x > 0)&&(x < (screenWidth))&&(y > (0))&&(y < (50)))
        	owner.midlet.iOpenUrl(AdData.topBannerLink);
        else if((x > (screenWidth - ImageUtil.backIcon.getWidth()))&&(y > (screenHeight - ImageUtil.backIcon.getHeight())))
             owner.state = owner.stateMain;
           
    }
}
