/*
 * Runs a full-screen MIDP game screen that switches among a game state, a menu drawn by MenuScreen
 * and an options screen drawn by AdManager, and routes each key or touch to whichever state is
 * active. In the game state, key 5, fire or a touch sets flapping, and the public movePillars
 * slides the two pillar sprites toward or away from each other in 45-pixel steps. Balls are drawn
 * and the score is shown until Ball.aliveBalls reaches zero, and then the best score is saved
 * through Settings. The Timer that schedules a GameTickTask every 10 ms is only created in
 * resetGame. Two ad banners, one above and one below the play area, can be selected with the
 * left/right keys or by taps and opened through the midlet.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.AdListener;
import unnamed.Ball;

public final class GameCanvas extends Canvas
  implements AdListener
{
  public static Font scoreFont;
  private String maxScoreText;
  private int screenHeight;
  private int screenWidth;
  /**
   * The state codes are the constants 1, 2 and 3, and state is compared against them; state starts
   * at stateGame.
   */
  private int stateGame;
  private int stateMenu;
  public int stateOptions;
  int state;
  /**
   * This is the play area's index in the selection ring. Slot 0 is the top banner and middleSlot +
   * 1 is the bottom banner, as paint, onFire and the key handlers test.
   */
  private int middleSlot;
  int selectedItem;
  /**
   * firstItem and lastItem bound selectedItem when the left/right keys cycle it, and they are set
   * from adVisible so that a hidden banner cannot be selected.
   */
  private int firstItem;
  private int lastItem;
  /**
   * Entry 0 controls the banner drawn at the top edge and whether slot 0 is selectable; entry 1
   * does the same for the bottom edge and slot middleSlot + 1.
   */
  private static boolean[] adVisible;
  /**
   * This is false when the canvas size differs from GameConfig. paint then shows only a warning
   * and every input handler does nothing.
   */
  private boolean orientationOk;
  public static boolean isReady;
  public static boolean gameOver;
  public static boolean pressed;
  /**
   * These hold the smaller and larger screen dimension, so images are always scaled as portrait
   * whatever way the screen reports its size.
   */
  private int shortSide;
  private int longSide;
  private Image backgroundImage;
  private Image adPlaceholder;
  private Image helpImage;
  private static Image readyImage;
  private static Image gameOverImage;
  private static Image pauseImage;
  private Image topPillarImage;
  private Image bottomPillarImage;
  private Image bloodImage;
  private Image ropeImage;
  public Sprite topPillar;
  public Sprite bottomPillar;
  public Sprite bloodSprite;
  public Sprite ropeSprite;
  /**
   * This is 15 on screens at most 320 pixels tall, which shrinks each 50-pixel banner band to 35
   * pixels. Example: height 320 gives a top band of y < 35 and a bottom band from y = 285.
   */
  public static int adOffset;
  public static double score;
  public static double maxScore;
  public boolean flapping;
  /**
   * These are the pillar y positions that movePillars changes and paint reads.
   */
  private int topPillarY;
  private int bottomPillarY;
  private Timer gameTimer;
  private AdManager optionsScreen;
  ApplicationMidlet midlet;
  private MenuScreen menuScreen;
  public boolean firstFrame;
  public static Image birdImage;
  public static int ballCount;
  public Ball[] balls;

  /**
   * The device reports new sizes here. Any size other than the configured one counts as a rotation
   * and blocks play until the original size returns.
   */
  protected final void sizeChanged(int width, int height)
  {
    if ((width == GameConfig.screenWidth) && (height == GameConfig.screenHeight))
      this.orientationOk = true;
    else
      this.orientationOk = false;
  }

  /**
   * The constructor loads and scales every image, creates the balls and sprites, and fixes the
   * selection bounds. A failed image load mostly leaves its field null, but createSprites needs
   * the pillar, blood and rope images to be present.
   */
  public GameCanvas(ApplicationMidlet midlet)
  {
    this.maxScoreText = "";
    this.screenHeight = GameConfig.screenHeight;
    this.screenWidth = GameConfig.screenWidth;

    this.stateGame = 1;

    this.stateMenu = 2;
    this.stateOptions = 3;

    this.state = this.stateGame;

    this.middleSlot = 1;
    this.selectedItem = this.middleSlot;

    this.orientationOk = true;


    this.shortSide = 0; this.longSide = 0;

    this.flapping = false;

    this.topPillarY = (adOffset - 50);
    // Example: with height 320, bottomPillarY = 320 - 80 - 50 = 190.
    this.bottomPillarY = (this.screenHeight - this.screenHeight / 4 - 50);

    this.firstFrame = true;

    // ballCount is already 3 from the static block, so three slots are allocated here.
    balls = new Ball[ballCount];

    setFullScreenMode(true);
    this.midlet = midlet;
    if(this.screenHeight <= 320)
      adOffset = 15;
    else
      adOffset = 0;

    if (this.screenWidth < this.screenHeight) {
      this.shortSide = this.screenWidth;
      this.longSide = this.screenHeight;
    } else {
      this.shortSide = this.screenHeight;
      this.longSide = this.screenWidth;
    }

    this.optionsScreen = new AdManager(midlet);
    this.menuScreen = new MenuScreen(this, midlet);
    try
    {
      ImageUtil.resize(Image.createImage
        ("/res/item/background/bg.png"), this.shortSide, this.longSide);
    } catch (Exception e) {
    }
    try {
      // The rope is 2.5% of the short side wide and spans the full long side; a 240-pixel short
      // side gives 6 pixels.
      this.ropeImage = ImageUtil.resize(Image.createImage
        ("/res/item/gameObjects/rope.png"), (int)(this.shortSide * 0.025D), this.longSide);
    } catch (Exception e) {
    }
    try {
      this.helpImage = ImageUtil.resize(Image.createImage
        ("/res/item/background/help.png"), this.shortSide, this.longSide);
    } catch (Exception e) {
    }
    try {
      // The ready, game-over and pause overlays share one size, 5/6 of the short side by 0.3125 of
      // the long side. A 240x320 screen gives 200x100.
      this.readyImage = ImageUtil.resize(Image.createImage
        ("/res/item/decorator/ready.png"), (int)(0.8333333333333334D * this.shortSide), (int)(0.3125D * this.longSide));
    } catch (Exception e) {
    }
    try {
      this.gameOverImage = ImageUtil.resize(Image.createImage
        ("/res/item/decorator/game_over.png"), (int)(0.8333333333333334D * this.shortSide), (int)(0.3125D * this.longSide));
    } catch (Exception e) {
    }
    try {
      this.pauseImage = ImageUtil.resize(Image.createImage
        ("/res/item/decorator/pause.png"), (int)(0.8333333333333334D * this.shortSide), (int)(0.3125D * this.longSide));
    } catch (Exception e) {
    }
    try {
      // The placeholder is 50 pixels tall to fill a banner band when no ad image arrives.
      this.adPlaceholder = ImageUtil.resize(Image.createImage
        ("/res/add.png"), this.shortSide, 50);
    } catch (Exception e) {
    }
    try {
      this.backgroundImage = ImageUtil.resize(Image.createImage
        ("/res/item/background/bg.png"), this.shortSide, this.longSide);
    } catch (Exception e) {
    }
    // The images must be loaded before createSprites wraps them in sprites, and the balls are
    // built and reset before createSprites calls setup on each one.
    loadPillarImages();
    loadBirdImage();
    loadBloodImage();
    this.optionsScreen.loadIcons(this.shortSide, this.longSide);
    for (int i = 0; i < ballCount; i++) {
      this.balls[i] = new Ball(this);
      this.balls[i].reset();
    }
    createSprites();
    this.orientationOk = true;
    // With both banners visible the ring is 0..2; with neither visible it shrinks to just slot 1.
    if (adVisible[0])
      this.firstItem = 0;
    else {
      this.firstItem = 1;
    }
    if (adVisible[1])
      this.lastItem = (this.middleSlot + 1);
    else
      this.lastItem = this.middleSlot;
  }

  /**
   * This restores per-round state, reloads the stored best score, and starts the tick timer if
   * none is running.
   */
  final void resetGame()
  {
    this.firstFrame = true;
    pressed = false;
    for (int i = 0; i < ballCount; i++)
    {
      this.balls[i].reset();
      this.balls[0].launch();
      this.flapping = false;
    }

    this.state = this.stateGame;
    gameOver = false;
    isReady = true;
    this.selectedItem = 1;
    // An empty stored value means no best score has been recorded yet.
    this.maxScoreText = Settings.get("MAXscore");
    if (this.maxScoreText.length() == 0)
      maxScore = 0.0D;
    else {
      // If the stored text fails to parse, maxScore keeps its previous value.
      try {
        // the stored value is written from a double, e.g. "12.0"
        maxScore = Double.parseDouble(this.maxScoreText);
      }
      catch (Exception localException) {
      }
    }
    score = 0.0D;
    // The timer is only created when none exists, so repeated resets do not stack tasks; stopTimer
    // clears the field so a later reset can start a new one.
    if (this.gameTimer == null) {
      this.gameTimer = new Timer();
      this.gameTimer.schedule(new GameTickTask(this), 10L, 10L);
    }
  }

  /**
   * This clears pressed so that a key held while the canvas is hidden is not still treated as held
   * on return.
   */
  protected final void hideNotify()
  {
    super.hideNotify();

    pressed = false;
  }

  /**
   * Each pillar is a quarter of the short side wide and half the long side tall; 240x320 gives
   * 60x160.
   */
  private void loadPillarImages()
  {
    try {
      this.topPillarImage = ImageUtil.resize(Image.createImage
        ("/res/item/gameObjects/piller2.png"), (int)(this.shortSide * 0.25D), (int)(this.longSide * 0.5D));
      this.bottomPillarImage = ImageUtil.resize(Image.createImage
        ("/res/item/gameObjects/piller.png"), (int)(this.shortSide * 0.25D), (int)(this.longSide * 0.5D));
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }

  private void loadBirdImage()
  {
    try {
      // The bird strip holds eight frames side by side, so the width is frameWidth << 3. A width
      // of 240 gives 50-pixel frames, a 400-pixel strip and a height of 51.
      int frameWidth = (int)(this.screenWidth * 0.20833333333333337D);
      int width = frameWidth << 3;
      int height = (int)(this.screenHeight * 0.159375D);

      birdImage = ImageUtil.resize(Image.createImage
        ("/res/item/gameObjects/bird.png"), width, height);
      System.out.println("imgBird");
    }
    catch (Exception localException)
    {
    }
  }

  private void loadBloodImage() {
    try {
      // The blood strip holds four frames, hence << 2 here and the division by 4 in createSprites.
      // A 240x320 screen gives 200-pixel frames, an 800-pixel strip and a height of 100.
      int frameWidth = (int)(this.screenWidth * 0.8333333333333334D);
      int width = frameWidth << 2;
      int height = (int)(this.screenHeight * 0.3125D);

      this.bloodImage = ImageUtil.resize(Image.createImage
        ("/res/item/blast/blood.png"), width, height);
      System.out.println("imgBird");
    }
    catch (Exception localException)
    {
    }
  }

  private void createSprites() {
    this.topPillar = new Sprite(this.topPillarImage, this.topPillarImage.getWidth(), this.topPillarImage.getHeight());
    this.bottomPillar = new Sprite(this.bottomPillarImage, this.bottomPillarImage.getWidth(), this.bottomPillarImage.getHeight());
    this.bloodSprite = new Sprite(this.bloodImage, this.bloodImage.getWidth() / 4, this.bloodImage.getHeight());
    this.ropeSprite = new Sprite(this.ropeImage, this.ropeImage.getWidth(), this.ropeImage.getHeight());

    for (int i = 0; i < ballCount; i++) {
      this.balls[i].setup();
    }
  }

  public final void paint(Graphics g)
  {
    // After a rotation only the warning text is drawn. pressed is also cleared so that no hold
    // carries over.
    if (!this.orientationOk) {
      pressed = false;

      int w = getWidth(); 
      int h = getHeight(); 

      g.setColor(25, 25, 25); 
      g.fillRect(0, 0, w, h); 
      g.setColor(255, 255, 255); 
      g.drawString("screen orientation change", w / 2, 55, Graphics.HCENTER | Graphics.TOP); 
      g.drawString("is not supported", w / 2, 75, Graphics.HCENTER | Graphics.TOP); 
      g.drawString("Please switch back to", w / 2, 95, Graphics.HCENTER | Graphics.TOP); 
      g.drawString("previous screen orientation", w / 2, 115, Graphics.HCENTER | Graphics.TOP); 

      return;
    }

    // Drawing runs back to front: a dark fill, the rope, the background, the state's content, then
    // banners and the back icon.
    g.setColor(25, 25, 25);
    g.fillRect(0, 0, this.screenWidth, this.screenHeight);

    this.ropeSprite.setFrame(0);
    // The rope sits at 11/12 of the width, so 240 gives x = 220.
    this.ropeSprite.setPosition(11 * this.screenWidth / 12, 0);
    this.ropeSprite.paint(g);

    g.drawImage(this.backgroundImage, this.screenWidth / 2, this.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
    g.setClip(0, 0, this.screenWidth, this.screenHeight);
    g.setColor(255, 255, 255);
    if(state == this.stateGame) {
      // The help image replaces the play view until the first fire or tap clears firstFrame.
      if (this.firstFrame) {
        g.drawImage(this.helpImage, 0, 0, Graphics.LEFT | Graphics.TOP); 
      } else {
        this.topPillar.setFrame(0);
        // Both pillars share x = 19/48 of the width, so 240 gives x = 95.
        this.topPillar.setPosition(19 * this.screenWidth / 48, this.topPillarY);
        this.topPillar.paint(g);
        this.bottomPillar.setFrame(0);
        this.bottomPillar.setPosition(19 * this.screenWidth / 48, this.bottomPillarY);
        this.bottomPillar.paint(g);

        for (int i = 0; i < ballCount; i++)
          this.balls[i].draw(g);

        // The score's left margin equals the font height, and its y sits one font height below the
        // top banner band.
        int xbase = scoreFont.getHeight(); 

        g.setFont(scoreFont); 
        g.setColor(0, 0, 0); 
        int space = 50 - adOffset;
        g.drawString(new StringBuffer().append("SCORE :").append((int)score).toString(), xbase, scoreFont.getHeight() + space, Graphics.LEFT | Graphics.TOP); 

        // With no balls alive the round ends. A higher score is stored as a double string, which
        // resetGame parses back.
        if (Ball.aliveBalls <= 0) {
          gameOver = true;

          pressed = false;
          if (score > maxScore) {
            maxScore = score;
            Settings.put("MAXscore", String.valueOf(maxScore));
          }
        }
      }

      // Only one overlay is drawn: ready after help is gone, pause when not ready and not held and
      // not over, or otherwise game over.
      if ((isReady == true) && (!this.firstFrame)) {
        g.drawImage(readyImage, this.screenWidth / 2, this.screenHeight / 2 - gameOverImage.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
      }
      else if ((isReady == false) && (pressed == false) && (gameOver == false)) {
        g.drawImage(pauseImage, this.screenWidth / 2, this.screenHeight / 2 - pauseImage.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
      }
      else if (gameOver == true) {
        g.drawImage(gameOverImage, this.screenWidth / 2, this.screenHeight / 2 - gameOverImage.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
      }
    } else if (this.state == this.stateMenu) {
      this.menuScreen.drawMenu(g);
    } else if (this.state == this.stateOptions)
    {
      this.optionsScreen.drawAd(g);
    }

    // Any exception while drawing the banners is swallowed, so the back icon below is still drawn.
    try {
      if (this.selectedItem == 0) {
        g.setColor(246, 234, 46);
        g.fillRect(0, 50 - adOffset, AdData.topBanner.getWidth(), 2);
      }
      // The bottom highlight starts two pixels above the bottom band at screenHeight - 50 +
      // adOffset.
      if (this.selectedItem == this.middleSlot + 1) {
        g.setColor(246, 234, 46);
        g.fillRect(0, this.screenHeight - 50 - 2 + adOffset, AdData.bottomBanner.getWidth(), AdData.bottomBanner.getHeight());
      }

      // The top banner is anchored at its bottom edge on y = 50 - adOffset, so it fills the band
      // above; the bottom banner is anchored at its top edge on the bottom band.
      if (adVisible[0]) {
        g.drawImage(AdData.bottomBanner, 0, 50 - adOffset, Graphics.LEFT | Graphics.BOTTOM);
      }
      if (adVisible[1]) {
        g.drawImage(AdData.topBanner, 0,this.screenHeight - 50 + adOffset, Graphics.LEFT | Graphics.TOP);
      }

    }
    catch (Exception localException) {
    }
    // The back icon sits in the bottom-right corner, and both pointer handlers test the same
    // rectangle.
    g.drawImage(ImageUtil.backIcon, this.screenWidth - ImageUtil.backIcon.getWidth(), this.screenHeight - ImageUtil.backIcon.getHeight(), Graphics.LEFT | Graphics.TOP); 
  }

  final void showMenu()
  {
    this.state = this.stateMenu;
  }

  public final void animatePlayer() {
    refresh();
  }

  /**
   * serviceRepaints blocks until the queued paint finishes, so callers see the screen updated when
   * this returns.
   */
  public final void refresh() {
    repaint();
    serviceRepaints();
  }

  /**
   * Nulling the timer after cancel lets resetGame create a fresh one later.
   */
  public final void stopTimer() {
    if (this.gameTimer != null) {
      this.gameTimer.cancel();
      this.gameTimer = null;
    }
  }

  /**
   * In the game state, codes -1 and -2 move the selection with wrap-around, -5 fires, -7 leaves,
   * and key 5 flaps. Example: with bounds 0..2 and slot 0 selected, -1 gives -1, which wraps to 2.
   * Landing on middleSlot sets pressed.
   */
  protected final void keyPressed(int keyCode)
  {
    if (this.orientationOk) {
      if (this.state == this.stateGame) {
        switch (keyCode) {
          case -1:
        	  this.selectedItem -= 1;

            if (this.selectedItem != this.middleSlot) {
              pressed = false;
            }
            if (this.selectedItem == this.middleSlot) {
              pressed = true;
            }
            if (this.selectedItem < this.firstItem) {
              this.selectedItem = this.lastItem;
            }
            break;
          case -2:
        	  this.selectedItem += 1;

            if (this.selectedItem != this.middleSlot) {
              pressed = false;
            }
            if (this.selectedItem == this.middleSlot) {
              pressed = true;
            }
            if (this.selectedItem > this.lastItem) {
              this.selectedItem = this.firstItem;
            }
            break;
          case -5:
            onFire();
            break;
          case -7:
            returnToMenu();
            break;
          case KEY_NUM5:
            this.flapping = true;
            break;
        }
      }
      else if (this.state == this.stateMenu) {
        this.menuScreen.handleKey(keyCode);
      } else {
        this.optionsScreen.handleKey(keyCode);
      }
      // Every handled key repaints at once rather than waiting for the next tick.
      refresh();
    }
  }

  /**
   * Releasing a key stops flapping only while pressed is set.
   */
  protected final void keyReleased(int keyCode)
  {
    if ((!this.orientationOk) || (pressed != true))
      return;
    this.flapping = false;
  }

  /**
   * On a banner slot, fire opens the ad link. On the play area while not ready, it either
   * dismisses the help frame and sets isReady, or starts flapping and marks pressed.
   */
  private void onFire()
  {
    if (this.selectedItem == 0) {
      pressed = false;
      openAdLink();
      return;
    }
    if (this.selectedItem == this.middleSlot + 1) {
      pressed = false;
      openAdLink();
      return;
    }
    if (!this.firstFrame && !isReady) {
      this.flapping = true;
    }
    if (this.firstFrame && !isReady) {
      this.firstFrame = false;
      isReady = true;
      return;
    }

    if (isReady != true)
      pressed = true;
  }

  /**
   * This drops hold and ready flags before handing control to the midlet, so the game resumes in
   * neither state.
   */
  private void returnToMenu()
  {
    pressed = false;
    isReady = false;

    this.midlet.showMenu();
  }

  /**
   * Touch zones are tested in this order: back icon, bottom band, top band, then the play area.
   * With height 320 and adOffset 15, y >= 285 hits the bottom banner and y < 35 hits the top one.
   */
  protected final void pointerPressed(int x, int y)
  {
    if (this.orientationOk) {
      if (this.state == this.stateGame) {
        if ((x > this.screenWidth - ImageUtil.backIcon.getWidth()) && (y > this.screenHeight - ImageUtil.backIcon.getHeight())) {
          pressed = false;
          returnToMenu();
        }
        else if ((y >= this.screenHeight - 50 + adOffset)) {
          System.out.println("Bottum ADS");
          this.selectedItem = (this.middleSlot + 1);
          onFire();
        }
        else if (y < (50 - adOffset)) {
          System.out.println("top ADS");
          this.selectedItem = 0;
          onFire();
        }
        else {
          // A tap on the help frame only dismisses it, because isReady is then true and the next
          // test fails.
          if (this.firstFrame) {
            this.firstFrame = false;
            isReady = true;
          }
          if ((isReady != true) && (!this.firstFrame)) {
            this.selectedItem = 1;
            pressed = true;
            this.flapping = true;
          }
        }
        refresh();
      }
      else if (this.state == this.stateOptions) {
        this.optionsScreen.handlePointer(x, y);
      } else
        this.menuScreen.handlePointer(x, y);
    }
  }

  /**
   * Releasing over the back icon also leaves the game; elsewhere it stops flapping only if pressed
   * is set.
   */
  protected final void pointerReleased(int x, int y)
  {
    if ((this.state != this.stateGame) || (!this.orientationOk)) {
      return;
    }
    if ((x > this.screenWidth - ImageUtil.backIcon.getWidth()) && (y > this.screenHeight - ImageUtil.backIcon.getHeight())) {
      pressed = false;
      returnToMenu();
      return;
    }

    if (pressed != true)
      return;
    this.flapping = false;
  }

  /**
   * The positions step by 45 while their bounds allow it. Example with height 320 and adOffset 0:
   * released from the start, -50/190 goes to -95/235 and stops. Flapping then goes to -50/190,
   * then -5/145, and stops because -5 > -50.
   */
  public final void movePillars()
  {
    if ((this.flapping == true) && (this.topPillarY <= adOffset - 50) && (this.bottomPillarY >= 3 * this.screenHeight / 48)) {
      this.topPillarY += 45;
      this.bottomPillarY -= 45;
    }
    if ((this.flapping == false) && (this.topPillarY >= adOffset - 50) && (this.bottomPillarY <= this.screenHeight + this.screenHeight / 16 - 50)) {
      this.topPillarY -= 45;
      this.bottomPillarY += 45;
    }
  }

  protected final void pointerDragged(int x, int y)
  {
  }

  /**
   * Both banners take element 0 as their image and element 1 as their link. A null image falls
   * back to the placeholder and a default link.
   */
  public final void adsReceived(Vector vector)
  {
    AdData.topBanner = (Image)vector.elementAt(0);
    AdData.topBannerLink = (String)vector.elementAt(1);
    AdData.bottomBanner = (Image)vector.elementAt(0);
    AdData.bottomBannerLink = (String)vector.elementAt(1);
    if (AdData.topBanner == null) {
      AdData.topBanner = this.adPlaceholder;
      AdData.topBannerLink = "http://www.ads.example/";
    }

    if (AdData.bottomBanner == null) {
      AdData.bottomBanner = this.adPlaceholder;
      AdData.bottomBannerLink = "http://www.ads.example/";
    }
    refresh();
  }

  /**
   * When ads fail, both banners show the placeholder with the default link, so paint still has
   * images to draw.
   */
  public final void adsReceivedError(int errno)
  {
    try
    {
      AdData.bottomBanner = (AdData.topBanner = this.adPlaceholder);
      AdData.topBannerLink = "http://www.ads.example/";
      AdData.bottomBannerLink = "http://www.ads.example/";
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  /**
   * This passes AdData.topBannerLink to platformRequest, and any exception is ignored.
   */
  private void openAdLink()
  {
    try {
      this.midlet.platformRequest(AdData.topBannerLink);
    }
    catch (Exception localException)
    {
    }
  }

  static {
    // These shared values are set once per class load, before any canvas exists.
    scoreFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    adVisible = new boolean[] { true, true };

    isReady = true;
    gameOver = false;
    pressed = false;

    adOffset = 0;

    score = 0.0D; maxScore = 0.0D;

    ballCount = 3;
  }
}
