package com.tordarel.bonus.slash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The splash page: a plain colour laid over the Unity view until the game or a timer hides it.
 */
public class SplashManager {
    private static final SplashManager instance = new SplashManager();
    private View splash;

    public static SplashManager getInstance() {
        return instance;
    }

    public void attach(Activity activity, FrameLayout unityPlayer) {
        // Drops any earlier splash, so there is never more than one on screen.
        hide();
        splash = new View(activity);
        splash.setBackgroundColor(activity.getResources().getColor(R.color.splash_background));
        // Added last, so it is drawn over the Unity view's earlier children.
        unityPlayer.addView(splash, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes the splash away; a second call finds nothing to do.
     */
    public void hide() {
        // A splash already detached, or none at all, only clears the field.
        if (splash != null && splash.getParent() != null) {
            ((ViewGroup) splash.getParent()).removeView(splash);
        }
        splash = null;
    }
}
