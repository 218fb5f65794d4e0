/*
 * Paints a title and a subtitle on a dark full-screen canvas, while setActive arms or disarms the
 * single timer that moves on to the next screen.
 */
package MelnoVio;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** The first screen: the game's name for about two seconds, then ApplicationMidlet.resumeScreen(). */
public final class SplashScreen extends Canvas
{
    private ApplicationMidlet midlet;
    private Timer timer;

    public SplashScreen(ApplicationMidlet midlet)
    {
        this.midlet = midlet;
        setFullScreenMode(true);
    }

    final void setActive(boolean active)
    {
        // Any pending timer is cancelled first, so repeated calls leave at most one scheduled
        // switch, and setActive(false) simply stops it.
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
        if (active)
        {
            timer = new Timer();
            // This is a one-shot task that runs on the Timer's thread, not the event thread.
            timer.schedule(new TimerTask() {
                public final void run()
                {
                    midlet.resumeScreen();
                }
            }, 2000);
        }
    }

    protected final void paint(Graphics g)
    {
        // Uses the canvas's own reported size rather than GameConfig.
        int width = getWidth();
        int height = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, width, height);
        g.setColor(246, 234, 46);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
        // The title's bottom edge sits on the vertical centre, and the subtitle's top edge 10
        // pixels below it.
        g.drawString("Flappy Duck Hunt", width / 2, height / 2, Graphics.HCENTER | Graphics.BOTTOM);
        g.setColor(255, 255, 255);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.drawString("Sample Studio", width / 2, height / 2 + 10, Graphics.HCENTER | Graphics.TOP);
    }
}
