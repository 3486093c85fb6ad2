package adconfig;

import android.app.Activity;

import interstitial.InterstitialAdManager;

/**
 * Hands the game activity to the ad managers that the activity does not construct.
 */
public class AdInitializer {
    /**
     * Must run before the interstitial manager shows an ad.
     */
    public static void initialize(Activity activity) {
        InterstitialAdManager.setActivity(activity);
    }
}
