/*
 * Decides when the game's single interstitial ad unit may be shown. preload asks AdNetwork to load
 * the unit, and the shared listener sets loaded when the ad arrives. show goes ahead only when
 * three things hold: an ad is loaded, the interval has passed since the last show, and
 * AdLimitConfig allows the format. It then clears loaded, records the time and counts the show.
 * The placement argument is ignored, so every placement shares this one state.
 */
package interstitial;

import android.app.Activity;
import android.os.SystemClock;

import adconfig.AdConfig;
import adconfig.AdLimitConfig;
import adnetwork.AdNetwork;

/**
 * The game's interstitial: shows only when an ad is loaded, the interval since the last show has
 * passed and the limit allows; a shown ad is used up.
 */
public class InterstitialAdManager {
    private static final String FORMAT = "interstitial";
    private static Activity activity;
    private static long intervalMs;
    private static long lastShowTime = -1;
    private static boolean loaded;

    private static final AdNetwork.AdListener listener = new AdNetwork.AdListener() {
        @Override
        public void onLoaded(String adUnitId) {
            loaded = true;
        }
    };

    public static void setActivity(Activity gameActivity) {
        activity = gameActivity;
    }

    public static void setInterval(int seconds) {
        intervalMs = seconds * 1000L;
    }

    public static void preload(String placement) {
        AdNetwork.load(AdConfig.interstitialAdId, listener);
    }

    public static boolean isLoaded(String placement) {
        return loaded;
    }

    public static void show(String placement) {
        long now = SystemClock.elapsedRealtime();
        // Example: with a 30 s interval and a show at 1000 ms, a call at 20000 ms returns, since
        // 19000 < 30000. lastShowTime -1 lets the first show skip the interval test.
        if (!loaded || (lastShowTime >= 0 && now - lastShowTime < intervalMs) || !AdLimitConfig.canShow(FORMAT)) {
            return;
        }
        loaded = false;
        lastShowTime = now;
        AdLimitConfig.countShow(FORMAT);
        AdNetwork.show(activity, AdConfig.interstitialAdId, false, listener);
    }
}
