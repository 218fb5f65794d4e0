/*
 * Shows a full-screen ad with a click button and a close button. An AdRefresher thread calls
 * requestAd every ten seconds. Its fetch, given this object as listener, hands results to
 * adsReceived, which fills a two-slot buffer: tempImg waits while adImage is being shown. drawAd,
 * handleKey and handlePointer use the sizes and icons set by loadIcons, and requestAd sends
 * adWidth and adHeight, which stay 0 until loadIcons runs. openAdLink and closeAd return to the
 * menu and clear the static adImage, which GameTickTask reads to decide whether the ad screen is
 * entered.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import unnamed.AdListener;
import unnamed.AdRequest;

public final class AdManager implements AdListener {
   
    private  AdRequest adRequest;
    /**
     * Image currently on screen; public and static so the game tick can test it for null.
     */
    public static Image adImage = null;
    /**
     * Holds a received ad while adImage is still in use, so that ad is not lost.
     */
    private static Image tempImg = null;
    private static Image adIcon;
    private static Image exitImg;
    private static Image adIconPress;
    private static Image exitImgPress;
    private String tempAdLink = "";
    private String adLink = "";
    private ApplicationMidlet midlet;
    /**
     * Selected button: 1 means the click button, 2 means the close button; any other value acts
     * like 2.
     */
    private int pressstate = 1;
    private int adWidth;
    private int adHeight;
    private boolean ad_Type = true;
    private static int AD_RETRY_COUNT = 3;
      
    public AdManager(ApplicationMidlet appMIDlet)
    {
        this.midlet = appMIDlet;
        // The refresher starts at once, so its first requestAd may run before loadIcons has set
        // the ad size.
        Thread t = new Thread(new AdRefresher(this));
        t.start();
            
    }

    public final void requestAd() {
              // A new request is made while either slot is empty, so one may be in flight even
              // while an ad is shown.
              if(adImage == null || tempImg == null){                     
               adRequest = new AdRequest(midlet, GameConfig.appId, adWidth, adHeight, this, GameConfig.storeName, "false");
               adRequest.fetch();
               System.out.println("IN GETAD");
              }
        
    }

    public final void loadIcons(int width, int height) {
        adHeight = height;
        adWidth = width;
        // All four icons are scaled to 50x50; if one load throws, the ones after it stay unset.
        try {           
                adIcon =ImageUtil.resize(Image.createImage("/res/FullAdIcon/click.png"),50,50);
                exitImg = ImageUtil.resize(Image.createImage("/res/FullAdIcon/close.png"),50,50);
                adIconPress = ImageUtil.resize(Image.createImage("/res/FullAdIcon/click1.png"),50,50);
                exitImgPress = ImageUtil.resize(Image.createImage("/res/FullAdIcon/close1.png"),50,50);              
            
        }
        catch (Exception e) {
            System.out.println("Full Screen Ad Image Load Error");
        }        
    }
  
    public final void drawAd(Graphics g) {
	System.out.println("IN AD DRAW");
	g.drawImage(adImage, adWidth / 2, adHeight / 2, Graphics.VCENTER|Graphics.HCENTER);               
		// The pair of normal and pressed images swaps with pressstate. With adHeight 400, image
		// height 300 and icon height 50, the ad spans y 50..350, the click icon's top is
		// (400+300-50)/2 = 325 and the close icon's bottom is (400-300+50)/2 = 75, so each icon
		// straddles an edge of the ad.
		if (pressstate == 1) {
		    g.drawImage(adIcon, adWidth, (adHeight + adImage.getHeight() - adIcon.getHeight()) / 2, Graphics.RIGHT | Graphics.TOP);
		    g.drawImage(exitImgPress, 0, (adHeight - adImage.getHeight() + adIcon.getHeight()) / 2, Graphics.LEFT | Graphics.BOTTOM);
		} else {
		    g.drawImage(adIconPress, adWidth, (adHeight + adImage.getHeight() - adIcon.getHeight()) / 2, Graphics.RIGHT | Graphics.TOP);
		    g.drawImage(exitImg, 0, (adHeight - adImage.getHeight() + adIcon.getHeight()) / 2, Graphics.LEFT | Graphics.BOTTOM);
		}    
        
    }  
   
   protected final void handleKey(int i) {
        if (ad_Type == true) {
            // Keys reach the ad only while the game is in its options state; otherwise they go on
            // to the game canvas.
            if (midlet.gameScreen.state == midlet.gameScreen.stateOptions) {                

               switch (i) {
                    case -5:  // fire
                        if (pressstate == 1) {
                            openAdLink();
                        } else {
                            closeAd();
                        }
                        break;
                    // With only two buttons, up and down both just toggle between them.
                    case -2:    // down
                        if (pressstate == 1) {
                            pressstate = 2;
                        } else {
                            pressstate = 1;
                        }
                        break;
                    case -1:    //up
                        if (pressstate == 1) {
                            pressstate = 2;
                        } else {
                            pressstate = 1;
                        }
                        break;
                    case -6://left soft key
                         System.out.println("Key Working");
                        break;
                    case -7: //right soft key
                        break;
                }
            } else {
                midlet.gameScreen.keyPressed(i);
            }
         
        }
    } 
    
    /// touch function
    public final void handlePointer(int x, int y)
    {    
        // Both tests always run. With the numbers used in drawAd, a click hits at y 326..349 in
        // the rightmost icon-width strip, and the close box is y 26..99 at the left edge. adImage
        // must be non-null here.
        if(x < adWidth && x> adWidth-adIcon.getWidth() && y > (adHeight + adImage.getHeight() - adIcon.getHeight()) / 2 && y < (adHeight + adImage.getHeight()) / 2 ){
			openAdLink();
        }
         if(x < exitImgPress.getWidth() && x> 0 && y > (adHeight - adImage.getHeight() - adIcon.getHeight()) / 2 && y < (adHeight - adImage.getHeight() ) / 2+adIcon.getHeight() ){
			closeAd();
        }
            
    }

    private void openAdLink() {
        try {
            // adImage is cleared only after platformRequest returns, so on
            // ConnectionNotFoundException the ad stays set.
            midlet.gameScreen.showMenu();
            midlet.platformRequest(adLink);
            adImage = null;
        } catch (ConnectionNotFoundException e) {            
            e.printStackTrace();
        }        
    }
    
    private void closeAd() {
        midlet.gameScreen.showMenu();
        adImage = null;
    }

    public final void adsReceived(Vector vector) {
        // A new ad is taken only when the buffer is empty; if tempImg is already full, the vector
        // is ignored and the buffered ad is promoted instead.
        if (tempImg == null) {
            tempImg = (Image) vector.elementAt(0);
            tempAdLink = (String) vector.elementAt(1);
        }
        if (tempImg != null) {
            // When nothing is on screen, the buffered ad moves into adImage at once. On the very
            // first response, both slots end up with adImage set and tempImg null.
            if (adImage == null) {
                adImage = tempImg;
                adLink = tempAdLink;
                tempImg = null;
                tempAdLink = "";
            }
        }
        System.out.println("addImg :" + adImage);
        System.out.println("addImg1 :" + tempImg);       
    }

    public final void adsReceivedError(int i)  {
    }
    

    }
