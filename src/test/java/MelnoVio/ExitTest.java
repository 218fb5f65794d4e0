package MelnoVio;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest
{
    @Test
    public void exitEndsTheMidlet() throws Exception
    {
        ApplicationMidlet midlet = Emulator.boot();
        Emulator.key(-1); // from Start Game up to the top banner, and up again to the bottom banner
        Emulator.key(-1);
        Emulator.key(-1); // Exit
        // Fire is sent directly, not through Emulator.key, whose settle waits on the MIDlet's
        // display. The test waits for the MIDlet to end instead.
        Emulator.display().keyPressed(-5);
        Emulator.waitFor("the MIDlet's end", 3000, () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
