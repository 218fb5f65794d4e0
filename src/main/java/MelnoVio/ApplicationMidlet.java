/*
 * Entry MIDlet that builds every screen up front and switches the Display between them. ScreenNo
 * records the current screen (0 splash or loading, 1 menu, 2 game), so startApp and resumeScreen
 * can restore it. The constructor copies the App-ID and store properties into statics; GameConfig
 * reads them in its static initializer, so GameConfig must first be touched after this constructor
 * has set them.
 */
package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet
{

    private SplashScreen splashScreen;
    private ImageUtil loadingScreen;
    private AdData menuCanvas;  
    GameCanvas gameScreen;
    public static String App_ID = "";
    public static String store = "";
    public static int ScreenNo;
    public static ApplicationMidlet Jigsaw;
 
    public ApplicationMidlet()
    {     	  	
        Jigsaw = this;
        ScreenNo = 0;
    	// getAppProperty returns null when the property is absent, so these statics can become
    	// null.
    	App_ID =getAppProperty("App-ID");
    	store =getAppProperty("store");
        splashScreen = new SplashScreen(this);
        loadingScreen = new ImageUtil(this);
        menuCanvas = new AdData(this);
        gameScreen = new GameCanvas(this);
        
       
    }
	

	protected void destroyApp(boolean flag)
    {
    }

    final void showMenu()
    {    
    	ScreenNo = 1;
    	Display.getDisplay(this).setCurrent(menuCanvas);
    }

    final void showGame()
    {
         ScreenNo = 2;
          // Entering the game from the menu always resets it, while resumeGame only shows the
          // canvas again.
          gameScreen.resetGame();
        Display.getDisplay(this).setCurrent(gameScreen);
    }

    private void resumeGame()
    {
        Display.getDisplay(this).setCurrent(gameScreen);
    }

    public void iOpenUrl(String url){
        System.out.println("oepn URL"+url);
        try
        {
            // Any failure here is swallowed, and the caller gets no sign of it.
            platformRequest(url);     

        }
        catch (Exception exception)
        {
            return;
        }
    }
    
    final void quit()
    {
        destroyApp(false);
        notifyDestroyed();
    }

    protected void pauseApp()
    {
        
    }
    
    protected final void resumeScreen()
    {
       // Unlike startApp, screen 0 shows the loading screen here rather than the splash.
       if (ScreenNo == 1)
        {
            showMenu();
        } else if(ScreenNo == 2) {
            resumeGame();
        } else {
            Display.getDisplay(this).setCurrent(loadingScreen);
        }
    }
    
    public void constructorMainApp(){
        
    }

    public void startApp() {
        // The splash is activated only while no screen has been reached yet. On later calls, such
        // as a resume from pause, the recorded screen is shown again.
        if (ScreenNo == 0)
        {
            splashScreen.setActive(true);
            Display.getDisplay(this).setCurrent(splashScreen);
            
        }
        else if (ScreenNo == 1)
        {
            showMenu();
        }
        else if (ScreenNo == 2)
        {
            resumeGame();
        }
    }
      
}
