/*
 * Screen size defaults and ad identifiers, copied once from ApplicationMidlet statics at class
 * initialization.
 */
package MelnoVio;

public final class GameConfig
{   
    public static int screenWidth = 240;
    public static int screenHeight = 400;
    public static final String storeName;
    public static final String appId ;

    static {
        storeName = ApplicationMidlet.store;
        appId = ApplicationMidlet.App_ID;
    }
}
