/*
 * Builds one ad-network banner on the first onResume, pins it to the bottom of the Unity player
 * frame and records it in BannerViewRegistry. onDestroy drops it, so the next onResume builds a
 * new one.
 */
package ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adconfig.AdConfig;
import adnetwork.AdNetwork;
import banner.BannerViewRegistry;

/**
 * A banner at the bottom of the Unity player.
 */
public class BannerAdModule {
    private static final int HEIGHT_DP = 50;
    private final Activity activity;
    private final FrameLayout unityPlayer;
    private View banner;

    public BannerAdModule(Activity activity, FrameLayout unityPlayer) {
        this.activity = activity;
        this.unityPlayer = unityPlayer;
    }

    public void onResume() {
        // Later resumes keep the banner that is already on screen.
        if (banner != null) {
            return;
        }
        banner = AdNetwork.banner(activity, AdConfig.bannerAdId);
        // Converts dp to pixels and truncates: 50 dp at density 2.625 is 131.25, so the banner is
        // 131 px high.
        int height = (int) (HEIGHT_DP * activity.getResources().getDisplayMetrics().density);
        unityPlayer.addView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        BannerViewRegistry.getInstance().add(banner);
    }

    public void onDestroy() {
        if (banner != null) {
            BannerViewRegistry.getInstance().remove(banner);
            banner = null;
        }
    }
}
