/*
 * Boots the MIDlet in the emulator and checks the startup sequence, the return to the menu after
 * an interruption, and the resize arithmetic.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class BootTest
{
    @Test
    public void splashThenLoadingThenMenuAndStartAppComesBackToIt() throws Exception
    {
        ApplicationMidlet midlet = Emulator.boot();
        // boot() records each newly current screen class, so this is the order splash, loading,
        // menu.
        assertEquals(Arrays.asList(SplashScreen.class, ImageUtil.class, AdData.class), Emulator.bootScreens);
        assertEquals(1, ApplicationMidlet.ScreenNo);

        // something else took the screen (a call, say); the host starts the MIDlet again
        Display.getDisplay(midlet).setCurrent(new Form("interrupted"));
        // Lets the switch to the Form be handled before startApp is called.
        Emulator.settle();
        midlet.startApp();
        Emulator.waitFor("the menu", 2000, () -> Emulator.current() instanceof AdData);
    }

    @Test
    public void resizeGivesTheAskedSizeKeepingColoursAndTransparency() throws Exception
    {
        Emulator.boot();
        // A 2×2 image, in row order: opaque red, fully transparent, opaque green, half-transparent
        // blue.
        Image source = Image.createRGBImage(new int[] { 0xffff0000, 0x00000000, 0xff00ff00, 0x800000ff }, 2, 2, true);
        Image resized = ImageUtil.resize(source, 6, 4);
        assertEquals(6, resized.getWidth());
        assertEquals(4, resized.getHeight());
        int[] pixels = new int[24];
        resized.getRGB(pixels, 0, 6, 0, 0, 6, 4);
        // Columns 2 and 3 fall either side of the split: 2*2/6 is 0, giving red, and 3*2/6 is 1,
        // giving the transparent pixel. Row 2 maps to source row 1 (2*2/4), so (2,2) is green.
        // (5,3) maps to source (1,1), the blue with its alpha kept.
        assertEquals(0xffff0000, pixels[2]);
        assertEquals(0, pixels[3] >>> 24);
        assertEquals(0xff00ff00, pixels[6 * 2 + 2]);
        assertEquals(0x800000ff, pixels[6 * 3 + 5]);
    }
}
