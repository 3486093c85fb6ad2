/*
 * Stand-in for the ad networks (interstitials, rewarded videos, banners and offer walls), one
 * plain class: no ad server runs here. It loads any ad unit it is asked for, shows by reporting
 * shown, rewarded where the format rewards, and closed, gives a plain coloured banner view, and
 * opens offer walls by logging the network and user.
 */
package adnetwork;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdNetwork {
    private static final String TAG = "AdNetwork";

    public interface AdListener {
        default void onLoaded(String adUnitId) {
        }

        default void onShown(String adUnitId) {
        }

        default void onRewarded(String adUnitId) {
        }

        default void onClosed(String adUnitId) {
        }
    }

    public static void start(Context context, String key) {
        Log.i(TAG, "started with key " + key);
    }

    /**
     * The loaded callback is posted to the main thread.
     */
    public static void load(final String adUnitId, final AdListener listener) {
        Log.i(TAG, "load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoaded(adUnitId));
    }

    public static void show(Activity activity, String adUnitId, boolean rewarded, AdListener listener) {
        Log.i(TAG, "show " + adUnitId);
        listener.onShown(adUnitId);
        if (rewarded) {
            listener.onRewarded(adUnitId);
        }
        listener.onClosed(adUnitId);
    }

    public static View banner(Context context, String adUnitId) {
        Log.i(TAG, "banner " + adUnitId);
        View banner = new View(context);
        banner.setBackgroundColor(Color.rgb(0xF5, 0x9E, 0x0B));
        return banner;
    }

    public static void initOfferWalls(Activity activity, String userId) {
        Log.i(TAG, "offer walls set up for " + userId);
    }

    public static void openOfferWall(Activity activity, String network, String userId) {
        Log.i(TAG, "offer wall " + network + " opened for " + userId);
    }
}
