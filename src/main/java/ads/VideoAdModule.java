package ads;

import android.app.Activity;

import com.tordarel.bonus.slash.PendingCallback;

import adconfig.AdLimitConfig;
import adnetwork.AdNetwork;

/**
 * A rewarded video for one ad unit: ready when loaded, not yet shown and the limit allows. The
 * reward is kept in PendingCallback for the activity to hand to Unity on resume.
 */
public class VideoAdModule {
    private static final String FORMAT = "video";
    private final Activity activity;
    private final String adUnitId;
    private AdNetwork.AdListener listener;
    private boolean loaded;

    public VideoAdModule(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = new AdNetwork.AdListener() {
            @Override
            public void onLoaded(String unit) {
                // After recycle() the listener is null, so a load that finishes late does not mark
                // the ad ready.
                loaded = listener != null;
            }

            @Override
            public void onRewarded(String unit) {
                PendingCallback.setPending(true);
            }
        };
    }

    public void preload(String placement) {
        if (listener != null) {
            AdNetwork.load(adUnitId, listener);
        }
    }

    public boolean isReady(String placement) {
        return loaded && AdLimitConfig.canShow(FORMAT);
    }

    public void show(String placement) {
        if (!isReady(placement)) {
            return;
        }
        // Cleared before showing, so a second show call while the ad plays does nothing.
        loaded = false;
        // Counted when the show is asked for, whether or not the network then shows it.
        AdLimitConfig.countShow(FORMAT);
        AdNetwork.show(activity, adUnitId, true, listener);
    }

    /**
     * After this, preload does nothing and the module never becomes ready again.
     */
    public void recycle() {
        loaded = false;
        listener = null;
    }
}
