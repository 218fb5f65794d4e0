/*
 * Timer task for the menu. Each run calls owner.tick, puts the owner's default banner and link in
 * place of any banner that is still null, and calls refreshBanners on every 25th run.
 */
package MelnoVio;

import java.util.TimerTask;

final class StartupTask extends TimerTask {

    private AdData owner;
    private int tickCount = 1;

    public StartupTask(AdData m) {
        owner = m;
    }
    
    public final void run() {
        owner.tick();
        
        // fall back to the default banner where none was received
        if(AdData.topBanner==null){
            AdData.topBanner=owner.defaultBanner;
            AdData.topBannerLink="http://www.sample-studio.example/";
        
        }
        if(AdData.bottomBanner==null){
            AdData.bottomBanner=owner.defaultBanner;
            AdData.bottomBannerLink="http://www.sample-studio.example/";
        
        }
        
        // tickCount starts at 1 and is reset to 0 and then raised, so refresh happens on runs 25,
        // 50, 75 and so on.
        if ((tickCount % 25) == 0) {

            owner.refreshBanners();
            tickCount = 0;
        }
        tickCount++;
    }
}
