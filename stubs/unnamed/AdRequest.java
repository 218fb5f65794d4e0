/*
 * Plain stand-in for the ad service's request. It asks no server: fetch() answers the
 * listener at once with a blank image of the asked size and a click link, or with an
 * error code where it has no ad to give.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AdRequest
{
    private static final int ERROR_NO_APP_ID = 1;
    private static final int ERROR_BAD_SIZE = 2;

    private String appId;
    private int width;
    private int height;
    private AdListener listener;
    private String store;

    public AdRequest(MIDlet midlet, String appId, int width, int height, AdListener listener, String store, String testMode)
    {
        this.appId = appId;
        this.width = width;
        this.height = height;
        this.listener = listener;
        this.store = store;
    }

    public void fetch()
    {
        if (appId == null || appId.length() == 0) {
            listener.adsReceivedError(ERROR_NO_APP_ID);
            return;
        }
        if (width <= 0 || height <= 0) {
            listener.adsReceivedError(ERROR_BAD_SIZE);
            return;
        }
        Vector ad = new Vector();
        ad.addElement(Image.createImage(width, height));
        ad.addElement(new StringBuffer("http://www.ads.example/click?app=").append(appId)
                .append("&store=").append(store).toString());
        listener.adsReceived(ad);
    }
}
