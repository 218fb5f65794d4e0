/*
 * Draws a fixed disclaimer text word-wrapped to the screen width, adds highlight strips at the
 * banner edges when banners exist, and draws the back icon. Keys and taps either switch the owning
 * AdData back to its main state or open one of the banner links. The static wrapText does greedy
 * word wrapping, and a word that begins with "!" forces a line break.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class InfoScreen
{
  /**
   * The owning AdData: its state field is switched to stateMain to leave this screen, and its
   * midlet opens links.
   */
  private AdData ads;
  int screenHeight = GameConfig.screenHeight; 
  private int screenWidth = GameConfig.screenWidth;
  private int lineIndex;
  private int textY;
  private String infoText = "This app is for fun and entertainment based on Flappy Duck Hunt simulation. The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";

  private String[] wrappedLines;

  private Font textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

  public InfoScreen(AdData ads) {
    this.ads = ads;
  }

  /**
   * The text is rewrapped on every paint. It starts at y = 55 - bannerOffset and advances one font
   * height per line.
   */
  final void paintInfo(Graphics g)
  {
    g.setColor(255, 255, 255);
    this.wrappedLines = wrapText(this.infoText, this.textFont, this.screenWidth);
    this.textY = (55 - AdData.bannerOffset);
    this.lineIndex = 0;

    g.setFont(this.textFont);
    while (this.lineIndex < this.wrappedLines.length) {
      g.drawString(this.wrappedLines[this.lineIndex], 2, this.textY, 0);

      this.textY += this.textFont.getHeight();
      this.lineIndex += 1;
    }

    try {
      if (AdData.topBanner != null) {
        g.setColor(246, 234, 46);
        g.fillRect(0, 50 - AdData.bannerOffset, this.screenWidth, 2);
      }
      if (AdData.bottomBanner != null) {
        g.setColor(246, 234, 46);
        g.fillRect(0, this.screenHeight - 50 - 2 + AdData.bannerOffset, this.screenWidth, 2);
      }
    } catch (Exception localException) {
    }
    g.drawImage(ImageUtil.backIcon, this.screenWidth - ImageUtil.backIcon.getWidth(), this.screenHeight - ImageUtil.backIcon.getHeight(), Graphics.LEFT | Graphics.TOP); 
  }

  /**
   * Key -7 returns to the main state and -5 opens the bottom banner link; if that request fails, a
   * message is printed and the switch ends. All other codes do nothing.
   */
  protected final void onKey(int k)
  {
    switch (k) {
      case -7:
        this.ads.state = this.ads.stateMain;
        return;
      case -6:
        return;
      case -5:
        try {
          this.ads.midlet.platformRequest(AdData.bottomBannerLink);
          return;
        }
        catch (Exception localException)
        {
          System.out.println("Add");
          break;
        }
      case -2:
        return;
      case -1:
        return;
      default:
        break;
    }
  }

  /**
   * A tap in the bottom 50-pixel band outside the back-icon corner opens the bottom link through
   * onKey(-5). A tap in the top 50-pixel band opens the top link, and a tap on the back icon
   * returns to the main state.
   */
  protected final void onPointer(int x, int y) {
    if (((x > 0) && (x < this.screenWidth) && (y > this.screenHeight - 50) && (y < this.screenHeight - ImageUtil.backIcon.getHeight())) || ((x > 0) && (x < this.screenWidth - ImageUtil.backIcon.getWidth()) && (y > this.screenHeight - 50) && (y < this.screenHeight))) { onKey(-5);
    } else if ((x > 0) && (x < this.screenWidth) && (y > 0) && (y < 50))
      this.ads.midlet.iOpenUrl(AdData.topBannerLink);
    else if ((x > this.screenWidth - ImageUtil.backIcon.getWidth()) && (y > this.screenHeight - ImageUtil.backIcon.getHeight()))
      this.ads.state = this.ads.stateMain;
  }

  /**
   * Words split at single spaces fill the current line while their measured width plus one space
   * per gap stays within width. Example: with 6-pixel characters, width 50 and "aaaa bbbb cccc",
   * adding bbbb makes 24+24+6 = 54 > 50, so the result is three lines.
   */
  public static String[] wrapText(String str, Font font, int width)
  {
    String token = "";
    String LINE_BREAK = "!";
    String spaceStr = " ";
    Vector vDisplayWords = new Vector();
    int startIndex = 0;
    StringBuffer strBuffToAppend = new StringBuffer();
    // A string with no space is treated as one word.
    int nextIndex = str.indexOf(' ');
    int xTotalSize = 0;
    int spaceSize = font.stringWidth(spaceStr);

    if (nextIndex == -1) {
      nextIndex = str.length();
    }
    while (nextIndex != -1)
    {
      String word = str.substring(startIndex, nextIndex);

      // look ahead at the first character of the next word
      if (nextIndex < str.length() - 3)
      {
        // When the lookahead would come within three characters of the end, token keeps its value
        // from the previous word.
        token = str.substring(nextIndex + 1, nextIndex + 2);
      }
      token.trim();

      int tokenSize = font.stringWidth(word);

      xTotalSize += tokenSize;

      if (strBuffToAppend.length() > 0)
      {
        // A space is only counted between words already on the line.
        xTotalSize += spaceSize;
      }

      if ((strBuffToAppend.length() > 0) && (xTotalSize > width) || (LINE_BREAK
        .equalsIgnoreCase(token)))
      {
        if (LINE_BREAK.equalsIgnoreCase(token))
        {
          // a word that no longer fits goes on a line of its own
          if ((strBuffToAppend.length() > 0) && (xTotalSize > width))
          {
            vDisplayWords.addElement(strBuffToAppend.toString());
            strBuffToAppend.setLength(0);
          }
          strBuffToAppend.append(word);
        }
        vDisplayWords.addElement(strBuffToAppend.toString());
        strBuffToAppend.setLength(0);
        if (!LINE_BREAK.equalsIgnoreCase(token))
        {
          strBuffToAppend.append(word);
        }
        // The new line's width restarts at the width of the word just carried over.
        xTotalSize = tokenSize;
      }
      else
      {
        if (strBuffToAppend.length() > 0)
        {
          strBuffToAppend.append(' ');
        }
        strBuffToAppend.append(word);
      }

      // The word that ended at the string's end was the last, so the loop stops.
      if (nextIndex == str.length())
      {
        break;
      }

      if (LINE_BREAK.equalsIgnoreCase(token))
      {
        // After a forced break, both the space and the "!" are skipped.
        startIndex = nextIndex + 2;
      }
      else
      {
        startIndex = nextIndex + 1;
      }

      nextIndex = str.indexOf(' ', startIndex);

      if (nextIndex == -1)
      {
        nextIndex = str.length();
      }
    }
    // The partly filled final line is flushed here.
    if (strBuffToAppend.length() > 0)
    {
      vDisplayWords.addElement(strBuffToAppend.toString());
    }

    String[] strWrappedLines = new String[vDisplayWords.size()];
    vDisplayWords.copyInto(strWrappedLines);

    return strWrappedLines;
  }
}
