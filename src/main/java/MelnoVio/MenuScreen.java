/*
 * Draws the game-over menu into a Graphics it is handed and reacts to keys and taps passed to it;
 * it has no canvas of its own. The score and best score are read from GameCanvas's static fields
 * and cast to int. The two items, a -7 key, or a tap in the back-icon corner lead through the
 * midlet back to the game or to the main menu.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** The menu after a game: the score, the best score, "Play Again" and "Main Menu". */
final class MenuScreen
{
    private ApplicationMidlet midlet;
    private int screenWidth = GameConfig.screenWidth;
    private int screenHeight = GameConfig.screenHeight;
    private String[] items = { "Play Again", "Main Menu" };
    private int selectedItem = 0;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    private int itemHeight;
    private int itemsTop;

    MenuScreen(GameCanvas game, ApplicationMidlet midlet)
    {
        this.midlet = midlet;
        itemHeight = font.getHeight() + 12;
        // The list starts at the vertical middle, with the two score lines three and two rows
        // above it. On a 400-pixel screen with itemHeight 32, the score is at 104, the best at 136
        // and the items at 200 and 232.
        itemsTop = screenHeight / 2;
    }

    final void drawMenu(Graphics g)
    {
        g.setFont(font);
        g.setColor(255, 255, 255);
        g.drawString(new StringBuffer().append("SCORE : ").append((int) GameCanvas.score).toString(),
                screenWidth / 2, itemsTop - 3 * itemHeight, Graphics.HCENTER | Graphics.TOP);
        g.drawString(new StringBuffer().append("BEST : ").append((int) GameCanvas.maxScore).toString(),
                screenWidth / 2, itemsTop - 2 * itemHeight, Graphics.HCENTER | Graphics.TOP);
        for (int i = 0; i < items.length; i++)
        {
            if (i == selectedItem)
                g.setColor(246, 234, 46);
            else
                g.setColor(255, 255, 255);
            g.drawString(items[i], screenWidth / 2, itemsTop + i * itemHeight + 6, Graphics.HCENTER | Graphics.TOP);
        }
        g.setColor(246, 234, 46);
        // selectedItem counts from 0 here, unlike the main menu, because this menu has no banner
        // positions.
        g.drawRect(10, itemsTop + selectedItem * itemHeight, screenWidth - 21, itemHeight - 1);
    }

    final void handleKey(int keyCode)
    {
        switch (keyCode)
        {
        case -1:
            selectedItem--;
            if (selectedItem < 0)
                selectedItem = items.length - 1;
            break;
        case -2:
            selectedItem++;
            if (selectedItem >= items.length)
                selectedItem = 0;
            break;
        case -5:
            select(selectedItem);
            break;
        // -7 leaves for the main menu whatever is selected.
        case -7:
            midlet.showMenu();
            break;
        }
    }

    final void handlePointer(int x, int y)
    {
        // The back target is a rectangle the size of backIcon in the bottom-right corner. The
        // comparisons are strict, so its left column and top row do not count. It is checked
        // before the list and needs backIcon to have loaded.
        if ((x > screenWidth - ImageUtil.backIcon.getWidth()) && (y > screenHeight - ImageUtil.backIcon.getHeight()))
            midlet.showMenu();
        else if (y >= itemsTop && y < itemsTop + items.length * itemHeight)
        {
            // The row index counts from 0: with itemsTop 200 and itemHeight 32, y 240 gives 1,
            // Main Menu.
            selectedItem = (y - itemsTop) / itemHeight;
            select(selectedItem);
        }
    }

    private void select(int item)
    {
        // Only 0 replays the game; any other value goes to the main menu.
        if (item == 0)
            midlet.showGame();
        else
            midlet.showMenu();
    }
}
