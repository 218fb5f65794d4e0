package MelnoVio;

public final class GameConfig
{   
    public static int screenWidth = 240;
    public static int screenHeight = 400;
    public static final String storeName;
    public static final String appId ;

    static {
        int[] bufferPools = {0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};
        storeName = ApplicationMidlet.store;
        appId = ApplicationMidlet.App_ID;
    }
}
