/*
 * Plain stand-in for the ad service's listener interface. The ad service is not rebuilt:
 * this and AdRequest only let the game's code run without it.
 */
package unnamed;

import java.util.Vector;

public interface AdListener
{
    /** element 0: the ad's Image, element 1: its click link (String) */
    void adsReceived(Vector ads);

    void adsReceivedError(int errorCode);
}
