/*
 * Copies three ad unit ids from string resources into static fields that the ad modules read.
 */
package adconfig;

import android.content.Context;

import com.tordarel.bonus.slash.R;

/**
 * The ad unit ids, from the app's settings.
 */
public class AdConfig {
    public static String videoAdId;
    public static String interstitialAdId;
    public static String bannerAdId;

    /**
     * Until this runs, all three ids are null.
     */
    public static void load(Context context) {
        videoAdId = context.getString(R.string.ad_video_id);
        interstitialAdId = context.getString(R.string.ad_interstitial_id);
        bannerAdId = context.getString(R.string.ad_banner_id);
    }
}
