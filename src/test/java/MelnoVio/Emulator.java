package MelnoVio;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Boots the real MIDlet once per JVM in MicroEmulator's headless mode and drives it as a user would. */
final class Emulator
{
    /** The screens that became current from the boot to the main menu, in turn. */
    static final List<Class<?>> bootScreens = new ArrayList<>();
    /** What the MIDlet asked the device to open (platformRequest). */
    static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /**
     * Synchronized, with the Jigsaw check, so the MIDlet boots once per JVM. Later calls return
     * the same MIDlet and leave bootScreens as first recorded.
     */
    static synchronized ApplicationMidlet boot() throws Exception
    {
        if (ApplicationMidlet.Jigsaw == null)
        {
            // Every message text is kept. waitForRequest matches on how it ends.
            Message.addListener((level, title, text, error) -> requests.add(text));
            // The 240 x 400 device matches the coordinates the tests use, and the image pixel()
            // paints.
            Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "240", "400",
                    "--propertiesjad", "src/main/manifest/MANIFEST.MF", "MelnoVio.ApplicationMidlet" });
            long end = System.currentTimeMillis() + 20000;
            // Polls every 5 ms for up to 20 s. A class is recorded only when it differs from the
            // last, so a screen shown for less than a poll may be missed.
            while (!(current() instanceof AdData) && System.currentTimeMillis() < end)
            {
                Displayable now = current();
                if (now != null && (bootScreens.isEmpty() || bootScreens.get(bootScreens.size() - 1) != now.getClass()))
                    bootScreens.add(now.getClass());
                Thread.sleep(5);
            }
            // The screen reached last, normally AdData, closes the list.
            bootScreens.add(current().getClass());
        }
        return ApplicationMidlet.Jigsaw;
    }

    static DisplayAccess display()
    {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current()
    {
        // Null before the MIDlet's access is registered.
        return MIDletBridge.getMIDletAccess() == null ? null : display().getCurrent();
    }

    /** Waits until the events posted so far were handled. */
    static void settle() throws InterruptedException
    {
        CountDownLatch done = new CountDownLatch(1);
        // callSerially runs after the events already queued, so the latch opens only once they are
        // handled.
        Display.getDisplay(ApplicationMidlet.Jigsaw).callSerially(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    static void key(int keyCode) throws InterruptedException
    {
        // Press, then release, then wait until both are handled.
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
        settle();
    }

    static void tap(int x, int y) throws InterruptedException
    {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        settle();
    }

    static void waitFor(String what, long millis, BooleanSupplier condition) throws InterruptedException
    {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean())
        {
            // Fails once the deadline has passed. The condition is always checked at least once.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
    }

    /** Waits until the MIDlet asked the device to open url, and forgets what it asked before. */
    static void waitForRequest(String url) throws InterruptedException
    {
        waitFor("a request for " + url, 3000, () -> requests.stream().anyMatch(r -> r.endsWith(url)));
        // Clearing stops the next wait from matching an earlier request.
        requests.clear();
    }

    /** The colour (0xRRGGBB) at x, y of what the current screen paints. */
    static int pixel(int x, int y)
    {
        Image screen = Image.createImage(240, 400);
        display().paint(screen.getGraphics());
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The mask drops the alpha byte.
        return rgb[0] & 0xffffff;
    }
}
