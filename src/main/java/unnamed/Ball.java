package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import MelnoVio.GameCanvas;
import MelnoVio.GameConfig;

/**
 * A duck. It flies from the left edge to the right through the gap between the open
 * pillars; closing pillars crush it (a point), the rope at the right lets it escape.
 */
public final class Ball
{
    /**
     * Shared by every duck: the number not yet escaped. Each reset sets it to
     * GameCanvas.ballCount, and each escape lowers it by one.
     */
    public static int aliveBalls;

    private static final int WAITING = 0;
    private static final int FLYING = 1;
    private static final int OUT = 2;
    private static final int SPEED = 2;
    private static final int FRAME_TICKS = 5;
    private static Random random = new Random();

    private GameCanvas game;
    private Sprite sprite;
    private int status;
    private int tick;
    private int laneTop;
    private int laneBottom;
    /**
     * -1 means no splash. 0 to 3 are the blood frames shown.
     */
    private int splashFrame = -1;
    private int splashX;
    private int splashY;

    public Ball(GameCanvas game)
    {
        this.game = game;
    }

    /** Cuts birdImage into its 8 frames; called once the images are loaded. */
    public final void setup()
    {
        // birdImage holds 8 frames side by side, each one eighth of its width.
        sprite = new Sprite(GameCanvas.birdImage, GameCanvas.birdImage.getWidth() / 8, GameCanvas.birdImage.getHeight());
        // the gap that the open pillars leave, as GameCanvas places them
        laneTop = GameCanvas.adOffset - 50 + game.topPillar.getHeight();
        // The lowest top edge at which the whole sprite stays above the lower bound of the gap.
        laneBottom = GameConfig.screenHeight - GameConfig.screenHeight / 4 - 50 - sprite.getHeight();
    }

    /** Back to waiting, with every duck of a new game alive. */
    public final void reset()
    {
        status = WAITING;
        splashFrame = -1;
        aliveBalls = GameCanvas.ballCount;
    }

    /** Takes off from the left edge at a height inside the gap. */
    public final void launch()
    {
        status = FLYING;
        // Starts just off the left edge, fully hidden. Heights run from laneTop to laneBottom
        // inclusive. max(1, ...) keeps nextInt's bound positive when the gap is smaller than the
        // sprite.
        sprite.setPosition(-sprite.getWidth(), laneTop + random.nextInt(Math.max(1, laneBottom - laneTop + 1)));
    }

    /** One tick of play: fly, flap, and meet the pillars or the rope. */
    public final void animate()
    {
        // Nothing moves, the splash included, on the first frame, while the ready picture shows,
        // before a press, or after game over.
        if (game.firstFrame || GameCanvas.isReady || !GameCanvas.pressed || GameCanvas.gameOver)
            return;
        tick++;
        // The splash moves on one frame every 5 ticks and ends after frame 3, about 20 ticks in
        // all. The increment only runs when both earlier tests hold.
        if ((splashFrame >= 0) && (tick % FRAME_TICKS == 0) && (++splashFrame == 4))
            splashFrame = -1;
        if (status != FLYING)
            return;
        // 2 px a tick to the right.
        sprite.move(SPEED, 0);
        if (tick % FRAME_TICKS == 0)
            sprite.nextFrame();
        // false tests bounding rectangles only, not pixels.
        if (sprite.collidesWith(game.topPillar, false) || sprite.collidesWith(game.bottomPillar, false))
        {
            GameCanvas.score += 1;
            splashFrame = 0;
            splashX = sprite.getX() + sprite.getWidth() / 2;
            splashY = sprite.getY() + sprite.getHeight() / 2;
            // A crushed duck starts over at once, so aliveBalls does not change.
            launch();
        }
        else if (sprite.collidesWith(game.ropeSprite, false))
        {
            // An escaped duck stays OUT until reset. The first waiting duck, if any, flies in its
            // place.
            status = OUT;
            aliveBalls--;
            for (int i = 0; i < GameCanvas.ballCount; i++)
            {
                if (game.balls[i].status == WAITING)
                {
                    game.balls[i].launch();
                    break;
                }
            }
        }
    }

    public final void draw(Graphics g)
    {
        if (status == FLYING)
            sprite.paint(g);
        if (splashFrame >= 0)
        {
            Sprite blood = game.bloodSprite;
            blood.setFrame(splashFrame);
            blood.setPosition(splashX - blood.getWidth() / 2, splashY - blood.getHeight() / 2);
            blood.paint(g);
        }
    }
}
