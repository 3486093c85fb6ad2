/*
 * Forwards activity resume and pause to the Adjust session calls; the activity argument is unused.
 */
package session;

import android.app.Activity;

import com.adjust.sdk.Adjust;

/**
 * Attribution sessions follow the game activity.
 */
public class SessionTracker {
    public static void onResume(Activity activity) {
        Adjust.onResume();
    }

    public static void onPause(Activity activity) {
        Adjust.onPause();
    }
}
