/*
 * Shows a Loading text and a progress bar that a timer fills while the canvas is on screen, then
 * hands over to the main menu. The class also provides two shared image helpers: the back icon,
 * loaded once when the class initialises, and a nearest-neighbour resize. showNotify starts a
 * fresh timer each time the canvas is shown, and hideNotify stops it.
 */
package MelnoVio;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The loading screen shown after the splash, and the image helpers of the game. */
public final class ImageUtil extends Canvas
{
    public static Image backIcon;
    private ApplicationMidlet midlet;
    private int screenWidth = GameConfig.screenWidth;
    private int screenHeight = GameConfig.screenHeight;
    private int progress;
    private Timer timer;

    static {
        try
        {
            // Runs when the class is first used; on failure backIcon stays null and only a message
            // is printed.
            backIcon = Image.createImage("/res/back.png");
        }
        catch (Exception e)
        {
            System.out.println("Back Icon Load Error");
        }
    }

    public ImageUtil(ApplicationMidlet midlet)
    {
        this.midlet = midlet;
        setFullScreenMode(true);
    }

    /** Scales an image to width x height, pixel by pixel, keeping its transparency. */
    public static Image resize(Image src, int width, int height)
    {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int[] srcPixels = new int[srcWidth * srcHeight];
        src.getRGB(srcPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++)
        {
            // Each target pixel copies the source pixel at x * srcWidth / width, y * srcHeight /
            // height, rounded down. Scaling 2×2 to 6×4, target columns 0–2 take source column 0
            // and 3–5 take column 1. Rows 0–1 take source row 0 and rows 2–3 take row 1.
            int srcRow = (y * srcHeight / height) * srcWidth;
            for (int x = 0; x < width; x++)
            {
                pixels[y * width + x] = srcPixels[srcRow + x * srcWidth / width];
            }
        }
        // processAlpha set to true keeps the alpha byte of each copied pixel.
        return Image.createRGBImage(pixels, width, height, true);
    }

    protected final void paint(Graphics g)
    {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(255, 255, 255);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.drawString("Loading...", screenWidth / 2, screenHeight / 2 - 20, Graphics.HCENTER | Graphics.BOTTOM);
        g.drawRect(20, screenHeight / 2, screenWidth - 40, 10);
        g.setColor(246, 234, 46);
        // Multiplies before dividing so the integer width stays exact to a pixel: at 240 wide and
        // progress 50, 197 * 50 / 100 = 98.
        g.fillRect(22, screenHeight / 2 + 2, (screenWidth - 43) * progress / 100, 7);
    }

    /** Fills the bar in about a second, then goes on to the main menu. */
    protected final void showNotify()
    {
        // Reset so that every showing starts with an empty bar.
        progress = 0;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public final void run()
            {
                progress += 10;
                if (progress >= 100)
                {
                    // cancel() stops only this task, so showMenu is called once; the Timer itself
                    // is cancelled in hideNotify.
                    cancel();
                    midlet.showMenu();
                }
                repaint();
            }
        }, 100, 100);
    }

    protected final void hideNotify()
    {
        // Stops the ticks when the canvas leaves the display, so an interrupted load does not call
        // showMenu later; the next showNotify starts again from 0.
        timer.cancel();
    }
}
