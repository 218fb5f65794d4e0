/*
 * Plays real games in the emulator through key codes and taps. It checks scoring, game over, the
 * stored best score, the game-over menu, the full-screen ad and the handling of another screen
 * size. Ducks move only once Ball.animate's guard passes, so play() first waits for firstFrame and
 * isReady to clear and for pressed to be set.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import unnamed.Ball;

public class PlayTest
{
    private static final int STATE_GAME = 1; // GameCanvas's stateGame
    private static final int STATE_MENU = 2; // GameCanvas's stateMenu, set by showMenu()

    private ApplicationMidlet midlet;
    private GameCanvas game;

    @Before
    public void startGame() throws Exception
    {
        midlet = Emulator.boot();
        game = midlet.gameScreen;
        midlet.showGame();
        Emulator.waitFor("the game", 2000, () -> Emulator.current() == game);
    }

    /** Past the help picture and the ready picture, until the ducks fly. */
    private void play() throws InterruptedException
    {
        assertTrue(game.firstFrame);
        // The first tap leaves the help picture and turns on isReady.
        Emulator.tap(120, 200);
        assertFalse(game.firstFrame);
        assertTrue(GameCanvas.isReady);
        Emulator.waitFor("play", 2000, () -> !GameCanvas.isReady && GameCanvas.pressed);
    }

    @Test
    public void crushedDuckScoresEscapedDucksEndTheGameAndTheBestScoreIsKept() throws Exception
    {
        // Clears the stored best score. showGame is called again afterwards because, as the end of
        // this test shows, showGame reads the stored value.
        Settings.put("MAXscore", "");
        midlet.showGame();
        play();
        // with the pillars open the first duck crosses their column untouched and escapes at the rope
        Emulator.waitFor("an escape", 15000, () -> Ball.aliveBalls == 2);
        assertEquals(0, GameCanvas.score, 0);
        // 5 closes the pillars: pressed while the next duck is in their column, it is crushed
        long end = System.currentTimeMillis() + 15000;
        while (GameCanvas.score == 0 && System.currentTimeMillis() < end)
        {
            // 53 is the key code of the 5 key. It is held about 60 ms each time, and the loop
            // repeats until a duck is caught between the pillars.
            Emulator.display().keyPressed(53);
            Thread.sleep(60);
            Emulator.display().keyReleased(53);
            Thread.sleep(20);
        }
        assertEquals(1, GameCanvas.score, 0);
        // A crushed duck is launched again from the left edge, and aliveBalls is left unchanged.
        assertEquals("the crushed duck flies again", 2, Ball.aliveBalls);

        Emulator.waitFor("game over", 20000, () -> GameCanvas.gameOver);
        // The test expects every duck to have escaped once the game is over.
        assertEquals(0, Ball.aliveBalls);
        // paint sets gameOver just before it stores the best score
        Emulator.waitFor("the best score stored", 2000, () -> "1.0".equals(Settings.get("MAXscore")));
        Emulator.waitFor("the game-over menu or the full-screen ad", 2000, () -> game.state != STATE_GAME);

        // Zeroing the in-memory value shows that showGame loads the best score back from Settings.
        GameCanvas.maxScore = 0;
        midlet.showGame();
        assertEquals(1, GameCanvas.maxScore, 0);
    }

    @Test
    public void settingsGiveNothingForAMissingKey()
    {
        assertEquals("", Settings.get("no such key"));
    }

    @Test
    public void gameOverMenuPlaysAgainOrGoesToTheMainMenu() throws Exception
    {
        // With Play Again selected, fire restarts play and sets firstFrame again.
        game.showMenu();
        Emulator.key(-5);
        assertEquals(STATE_GAME, game.state);
        assertTrue(game.firstFrame);
        game.showMenu();
        // -2 moves the selection to Main Menu.
        Emulator.key(-2);
        Emulator.key(-5);
        Emulator.waitFor("the main menu", 2000, () -> Emulator.current() instanceof AdData);

        midlet.showGame();
        game.showMenu();
        Emulator.waitFor("the game", 2000, () -> Emulator.current() == game);
        // -7 on the game-over menu goes to the main menu whatever is selected.
        Emulator.key(-7);
        Emulator.waitFor("the main menu", 2000, () -> Emulator.current() instanceof AdData);
    }

    @Test
    public void fullScreenAdOpensItsLinkOrCloses() throws Exception
    {
        Emulator.waitFor("a full-screen ad", 15000, () -> AdManager.adImage != null);
        // Once an ad image has arrived, the game is put on its options state by hand.
        game.state = game.stateOptions;
        Emulator.key(-5);
        // Fire on the first option is expected to open the ad's link, drop the image and move to
        // the menu state.
        Emulator.waitForRequest("http://www.ads.example/click?app=flappy-duck-hunt&store=default");
        assertNull(AdManager.adImage);
        assertEquals(STATE_MENU, game.state);

        AdManager.adImage = Image.createImage(240, 400);
        game.state = game.stateOptions;
        Emulator.key(-2);
        Emulator.key(-5);
        assertNull(AdManager.adImage);
        assertEquals(STATE_MENU, game.state);
        // waitForRequest emptied the list, so an empty list shows that closing opened nothing.
        assertTrue(Emulator.requests.isEmpty());
    }

    @Test
    public void anotherScreenSizeShowsTheOrientationMessageAndIgnoresKeys() throws Exception
    {
        // Remembers a pixel of the help picture before the size changes.
        int help = Emulator.pixel(5, 200);
        game.sizeChanged(400, 240);
        Emulator.key(-7);
        assertSame(game, Emulator.current());
        // 0x191919 is the 25, 25, 25 background, so in the other size only the background shows at
        // this point, and the -7 above was ignored.
        assertEquals(0x191919, Emulator.pixel(5, 200));
        game.sizeChanged(240, 400);
        // Back at 240×400, the same picture returns and keys work again.
        assertEquals(help, Emulator.pixel(5, 200));
        Emulator.key(-7);
        Emulator.waitFor("the main menu", 2000, () -> Emulator.current() instanceof AdData);
    }
}
