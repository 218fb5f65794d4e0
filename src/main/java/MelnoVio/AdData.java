/*
 * Runs the main menu as a full-screen canvas and hosts the Help, About and Info screens through
 * one state field. paint, keyPressed and pointerPressed each check state, then either hand over to
 * the matching sub-screen or handle the menu themselves. On the menu, a selection moves over seven
 * positions: the top banner, the five items and the bottom banner. Fire or a tap passes a position
 * to select, which opens a banner link, starts the game, switches state or quits. The banner
 * images, links and offset are public statics, so they are shared beyond this instance.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdRequest;

/** The main menu, with the Help, About and Info screens it owns and the banners shared with the game. */
public final class AdData extends Canvas
{
    public static Image topBanner;
    public static Image bottomBanner;
    public static String topBannerLink;
    public static String bottomBannerLink;
    /**
     * Moves both banners partly off screen on short displays. At a height of 320 or less it is 15,
     * so the top banner's bottom edge sits at y 35 and the bottom banner starts 35 pixels above
     * the bottom edge. paint, drawMenu and pointerPressed all use these same shifted edges.
     */
    public static int bannerOffset;

    ApplicationMidlet midlet;
    Image defaultBanner;
    /**
     * Starts at 0, which equals stateMain. The four state values are plain instance ints compared
     * with ==, so state must hold one of them for paint and the handlers to agree.
     */
    int state;
    int stateMain = 0;
    int stateHelp = 1;
    int stateAbout = 2;
    int stateInfo = 3;
    private int screenWidth = GameConfig.screenWidth;
    private int screenHeight = GameConfig.screenHeight;
    private String[] items = { "Start Game", "Help", "About", "Info", "Exit" };
    // 0 is the top banner, 1 to 5 the items, 6 the bottom banner
    private int selectedItem = 1;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    private int itemHeight;
    private int itemsTop;
    private HelpScreen helpScreen;
    private AboutScreen aboutScreen;
    private InfoScreen infoScreen;

    public AdData(ApplicationMidlet midlet)
    {
        this.midlet = midlet;
        setFullScreenMode(true);
        if (screenHeight <= 320)
            bannerOffset = 15;
        else
            bannerOffset = 0;
        try
        {
            // The image is scaled to the full width and the 50-pixel banner height. If the
            // resource fails to load, the exception is only printed and defaultBanner stays null.
            defaultBanner = ImageUtil.resize(Image.createImage("/res/add.png"), screenWidth, 50);
        }
        catch (Exception e)
        {
            System.out.println("Banner Image Load Error");
        }
        // Adds 6 pixels above and below the text, which matches the +6 offset in drawMenu.
        itemHeight = font.getHeight() + 12;
        // Centres the five rows vertically: with a 20-pixel font and a 400-pixel screen,
        // itemHeight is 32 and itemsTop is (400 - 160) / 2 = 120.
        itemsTop = (screenHeight - items.length * itemHeight) / 2;
        helpScreen = new HelpScreen(this);
        aboutScreen = new AboutScreen(this);
        infoScreen = new InfoScreen(this);
        // The task runs first after 100 ms and then every 100 ms, on the Timer's own thread rather
        // than the event thread.
        new Timer().schedule(new StartupTask(this), 100, 100);
    }

    final void tick()
    {
        repaint();
    }

    /** Asks the ad service for a banner; GameCanvas stores what it answers. */
    final void refreshBanners()
    {
        // Asks for a banner as wide as the screen and 50 pixels high, the same size as the slots
        // paint draws; midlet.gameScreen is passed as the receiver of the answer.
        new AdRequest(midlet, GameConfig.appId, screenWidth, 50, midlet.gameScreen, GameConfig.storeName, "false").fetch();
    }

    protected final void paint(Graphics g)
    {
        // Widens the clip to the whole screen first, so the fill below covers everything whatever
        // clip the Graphics arrived with.
        g.setClip(0, 0, screenWidth, screenHeight);
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, screenWidth, screenHeight);
        // The top banner is anchored by its bottom edge at 50 - bannerOffset and the bottom one by
        // its top edge, so any offset pushes their outer parts off screen. A null banner is simply
        // skipped.
        if (topBanner != null)
            g.drawImage(topBanner, 0, 50 - bannerOffset, Graphics.LEFT | Graphics.BOTTOM);
        if (bottomBanner != null)
            g.drawImage(bottomBanner, 0, screenHeight - 50 + bannerOffset, Graphics.LEFT | Graphics.TOP);

        // Sub-screens draw after the background and banners, on top of them.
        if (state == stateHelp)
            helpScreen.drawHelp(g);
        else if (state == stateAbout)
            aboutScreen.drawAbout(g);
        else if (state == stateInfo)
            infoScreen.paintInfo(g);
        else
            drawMenu(g);
    }

    private void drawMenu(Graphics g)
    {
        g.setFont(font);
        for (int i = 0; i < items.length; i++)
        {
            // selectedItem counts items from 1 because position 0 is the top banner, hence the i +
            // 1.
            if (selectedItem == i + 1)
                g.setColor(246, 234, 46);
            else
                g.setColor(255, 255, 255);
            g.drawString(items[i], screenWidth / 2, itemsTop + i * itemHeight + 6, Graphics.HCENTER | Graphics.TOP);
        }
        g.setColor(246, 234, 46);
        // Positions 0 and 6 get a 2-pixel bar along the banner's inner edge instead of a box.
        // Every other position gets a box from x 10 to screenWidth - 11, one item row tall.
        if (selectedItem == 0)
            g.fillRect(0, 50 - bannerOffset, screenWidth, 2);
        else if (selectedItem == items.length + 1)
            g.fillRect(0, screenHeight - 50 - 2 + bannerOffset, screenWidth, 2);
        else
            g.drawRect(10, itemsTop + (selectedItem - 1) * itemHeight, screenWidth - 21, itemHeight - 1);
    }

    protected final void keyPressed(int keyCode)
    {
        if (state == stateHelp)
            helpScreen.handleKey(keyCode);
        else if (state == stateAbout)
            aboutScreen.handleKey(keyCode);
        else if (state == stateInfo)
            infoScreen.onKey(keyCode);
        else
        {
            // -1 and -2 step back and forth over all seven positions with wrap-around: from Start
            // Game (1), three presses of -1 go to 0, then 6, then 5 (Exit). -5 acts on the
            // selection; any other code only leads to the repaint below.
            switch (keyCode)
            {
            case -1:
                selectedItem--;
                if (selectedItem < 0)
                    selectedItem = items.length + 1;
                break;
            case -2:
                selectedItem++;
                if (selectedItem > items.length + 1)
                    selectedItem = 0;
                break;
            case -5:
                select(selectedItem);
                break;
            }
        }
        repaint();
    }

    protected final void pointerPressed(int x, int y)
    {
        // On the menu, taps are judged by band: above the top banner's edge selects 0, at or below
        // the bottom banner's edge selects 6, and within the item rows picks a row. Taps anywhere
        // else only repaint. Banner taps leave selectedItem unchanged.
        if (state == stateHelp)
            helpScreen.handlePointer(x, y);
        else if (state == stateAbout)
            aboutScreen.handlePointer(x, y);
        else if (state == stateInfo)
            infoScreen.onPointer(x, y);
        else if (y < 50 - bannerOffset)
            select(0);
        else if (y >= screenHeight - 50 + bannerOffset)
            select(items.length + 1);
        else if (y >= itemsTop && y < itemsTop + items.length * itemHeight)
        {
            // The row is found from the offset: with itemsTop 120 and itemHeight 32, y 200 gives
            // 80 / 32 = 2, so item 3, About.
            selectedItem = (y - itemsTop) / itemHeight + 1;
            select(selectedItem);
        }
        repaint();
    }

    private void select(int item)
    {
        // 0, and any value above 5, opens a banner link. 2 to 4 only switch state, so the next
        // paint and input go to that sub-screen.
        switch (item)
        {
        case 0:
            midlet.iOpenUrl(topBannerLink);
            break;
        case 1:
            midlet.showGame();
            break;
        case 2:
            state = stateHelp;
            break;
        case 3:
            state = stateAbout;
            break;
        case 4:
            state = stateInfo;
            break;
        case 5:
            midlet.quit();
            break;
        default:
            midlet.iOpenUrl(bottomBannerLink);
        }
    }
}
