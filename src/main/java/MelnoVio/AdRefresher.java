/*
 * Runs forever, calling AdManager.requestAd and sleeping ten seconds. Any exception is dropped so
 * the loop keeps going.
 */
package MelnoVio;

final class AdRefresher implements Runnable {

    private final AdManager adManager;

    AdRefresher(AdManager adMgr) {
        this.adManager = adMgr;
    }

    public final void run() {
        while(true){
            try{
                adManager.requestAd();              
                Thread.sleep(10000);
            }catch (Exception ex) {}
        }
    }
}
