package attribution;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;

/**
 * Starts attribution through Adjust; in debug it runs in Adjust's sandbox environment.
 */
public class AttributionSdk {
    private static String appToken;
    private static String appSecret;
    private static boolean debug;

    public static void init(Context context, String token, String secret) {
        appToken = token;
        appSecret = secret;
        // Token and secret are stored first because start() reads them.
        start(context, AdjustConfig.ENVIRONMENT_PRODUCTION);
    }

    /**
     * Only sets the flag; the sandbox starts when setupDebug is called.
     */
    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /**
     * Restarts attribution in the sandbox environment when debug is on.
     */
    public static void setupDebug(Context context) {
        // Called before init, this starts Adjust with a null token and secret.
        if (debug) {
            start(context, AdjustConfig.ENVIRONMENT_SANDBOX);
        }
    }

    private static void start(Context context, String environment) {
        AdjustConfig config = new AdjustConfig(context, appToken, environment);
        config.setAppSecret(appSecret);
        Adjust.onCreate(config);
    }
}
