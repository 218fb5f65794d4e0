/*
 * Drives the main menu in the emulator with key codes and taps at computed positions, checking
 * state changes, the links each banner opens, the banner refresh and text wrapping. Tap positions
 * come from the same formulas AdData uses, rebuilt for the 240×400 device the emulator starts.
 */
package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;

public class MenuTest
{
    private ApplicationMidlet midlet;
    private AdData menu;
    private int itemHeight;
    private int itemsTop;

    @Before
    public void showMenu() throws Exception
    {
        midlet = Emulator.boot();
        midlet.showMenu();
        Emulator.settle();
        menu = (AdData) Emulator.current();
        // All tests share one booted MIDlet, so any state left by an earlier test is cleared here.
        menu.state = menu.stateMain;
        // the first refresh (every 25th tick of StartupTask) has replaced the default banner's link
        Emulator.waitFor("a served banner", 5000, () -> AdData.topBannerLink.startsWith("http://www.ads.example/click"));
        // 0x20, 1 and 16 are MIDP's FACE_MONOSPACE, STYLE_BOLD and SIZE_LARGE, the menu's font. At
        // height 400, which is above 320, bannerOffset is 0.
        itemHeight = Font.getFont(0x20, 1, 16).getHeight() + 12;
        itemsTop = (400 - 5 * itemHeight) / 2;
    }

    /** Taps the middle of menu item 1 to 5 (Start Game to Exit). */
    private void tapItem(int item) throws InterruptedException
    {
        // x 120 is the screen's centre, and the y is the middle of that item's row.
        Emulator.tap(120, itemsTop + (item - 1) * itemHeight + itemHeight / 2);
    }

    @Test
    public void itemsReachEachScreenAndBackByKeyAndByTap() throws Exception
    {
        tapItem(2);
        assertEquals(menu.stateHelp, menu.state);
        Emulator.key(-7);
        assertEquals(menu.stateMain, menu.state);
        // the selection stays on Help: down is About
        Emulator.key(-2);
        Emulator.key(-5);
        assertEquals(menu.stateAbout, menu.state);
        // (235, 395) is the bottom-right corner; on About it is expected to lead back to the menu.
        Emulator.tap(235, 395);
        assertEquals(menu.stateMain, menu.state);
        tapItem(4);
        assertEquals(menu.stateInfo, menu.state);
        Emulator.key(-7);
        assertEquals(menu.stateMain, menu.state);
        // On the menu this point lies in the bottom banner's band (y at least 350), so
        // pointerPressed selects position 6 and state stays unchanged.
        Emulator.tap(235, 395);
        assertEquals("the back icon does nothing on the menu itself", menu.stateMain, menu.state);

        // The selection is 4 after the Info tap; three presses of -1 bring it back to 1, Start
        // Game.
        Emulator.key(-1);
        Emulator.key(-1);
        Emulator.key(-1);
        Emulator.key(-5);
        Emulator.waitFor("the game", 2000, () -> Emulator.current() == midlet.gameScreen);
        assertEquals(2, ApplicationMidlet.ScreenNo);
    }

    @Test
    public void startGameByTapShowsTheGame() throws Exception
    {
        tapItem(1);
        Emulator.waitFor("the game", 2000, () -> Emulator.current() == midlet.gameScreen);
        assertTrue(midlet.gameScreen.firstFrame);
    }

    @Test
    public void bannersAndThePrivacyLinkAskForTheirLinks() throws Exception
    {
        // just after a refresh, 2.5 s before the next one, the two banners get links of their own
        AdData.topBannerLink = "";
        // Waits for a refresh to set a link, then overwrites both links, so the checks below can
        // see their own links before the next refresh replaces them.
        Emulator.waitFor("a refresh", 5000, () -> AdData.topBannerLink.length() > 0);
        AdData.topBannerLink = "http://www.ads.example/top";
        AdData.bottomBannerLink = "http://www.ads.example/bottom";
        tapItem(2);
        Emulator.key(-7);
        // From Help (2), two presses of -1 reach position 0, the top banner.
        Emulator.key(-1);
        Emulator.key(-1);
        Emulator.key(-5);
        Emulator.waitForRequest("/top");
        // y 390 is at or below 350, inside the bottom banner's band.
        Emulator.tap(120, 390);
        Emulator.waitForRequest("/bottom");
        for (int item = 2; item <= 4; item++)
        {
            tapItem(item);
            // y 25 lies in the top 50-pixel band, where each sub-screen is expected to open the
            // top link too.
            Emulator.tap(120, 25);
            Emulator.waitForRequest("/top");
            Emulator.key(-7);
        }
        // on About a tap selects what it touches, whatever was selected before
        tapItem(3);
        Emulator.tap(120, 390);
        Emulator.waitForRequest("/bottom");
        // y 345 lies just above the bottom banner, where About is expected to open the privacy
        // page.
        Emulator.tap(120, 400 - 50 - 5);
        Emulator.waitForRequest("http://www.sample-studio.example/privacy-policy.html");
    }

    @Test
    public void refreshStoresTheServedBannerAndAnErrorLeavesThePlaceholder() throws Exception
    {
        AdData.topBanner = null;
        // The assertions follow directly after the call, so the refresh must have stored its
        // answer by the time it returns.
        menu.refreshBanners();
        assertNotSame(menu.defaultBanner, AdData.topBanner);
        assertEquals(240, AdData.topBanner.getWidth());
        assertEquals(50, AdData.topBanner.getHeight());
        assertTrue(AdData.topBannerLink, AdData.topBannerLink.startsWith("http://www.ads.example/click?app=flappy-duck-hunt"));

        // After an error, both banners are expected to be one 50-pixel image and the top link its
        // base address.
        midlet.gameScreen.adsReceivedError(2);
        assertEquals("http://www.ads.example/", AdData.topBannerLink);
        assertSame(AdData.topBanner, AdData.bottomBanner);
        assertEquals(50, AdData.topBanner.getHeight());
    }

    @Test
    public void wrapTextBreaksAtBangAndKeepsLinesWithinTheWidth() throws Exception
    {
        Font font = Font.getFont(0x20, 0, 8);
        // The width fits exactly the first three words, so dddd has to start a new line; the !
        // forces a break and is dropped.
        int width = font.stringWidth("aaaa bbbb cccc");
        assertArrayEquals(new String[] { "aaaa bbbb cccc", "dddd", "eeee ffff" },
                InfoScreen.wrapText("aaaa bbbb cccc dddd !eeee ffff", font, width));
    }
}
