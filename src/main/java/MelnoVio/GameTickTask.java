/*
 * Timer task that advances one game frame. It animates the player and the first ballCount balls,
 * and moves pillars while play is on. Two countdowns share tickCount: the ready phase ends after
 * 15 ticks, and game over leads after 15 ticks to the ad options state or the menu.
 */
package MelnoVio;

import java.util.TimerTask;

final class GameTickTask extends TimerTask
{

    private GameCanvas game;
    private int tickCount = 0;
    private int idleLength;
    private int flashCount;
    private int phaseLength;

    public GameTickTask(GameCanvas gameScreen)
    {
        game = gameScreen;
        phaseLength = 15;
        idleLength = 15;
    }

    public final void run()
    {
        
        game.animatePlayer();

        for (int i = 0; i < GameCanvas.ballCount; i++)
        {            
            game.balls[i].animate();
        }
            
        if (GameCanvas.pressed) {
            // While play is on, flapping is cleared every 12th tick.
            flashCount++;
            if (flashCount == 12) {
                game.flapping = false;
                flashCount = 0;
            }
            game.movePillars();
        }
            
		if (GameCanvas.isReady) {
		    tickCount++;
		    if (tickCount == phaseLength) {
		        tickCount = 0;
		        // After 15 ready ticks, play starts: the first item is selected and pressed is
		        // set.
		        GameCanvas.isReady = false;
		        game.selectedItem = 1;
		        GameCanvas.pressed = true;
		    }
		}

		if (GameCanvas.gameOver) {
		    tickCount++;
		    if (tickCount == idleLength) {
		        // The ad screen is used only if an ad image has arrived by then; otherwise the
		        // game goes straight to the menu.
		        if (AdManager.adImage != null) {
	                    game.state = game.stateOptions;		           
		        } else
		            game.showMenu();
		        tickCount = 0;
		    }
		}
    }


	          
}
