package splash;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import utils.AnalyticsEvents;

/**
 * How long the splash page stayed, from launch to the game hiding it.
 */
public class SplashPageHelper {
    private static long launchTime;

    public static void recordLaunch(Context context, String tag) {
        launchTime = SystemClock.elapsedRealtime();
        Log.v(tag, "launch at " + launchTime);
    }

    /**
     * Reports the seconds since the launch as the value of eventId.
     */
    public static void markHidden(Context context, String eventId) {
        // Whole seconds, truncated: 2999 ms gives 2. Without recordLaunch, launchTime is 0 and the
        // count runs from boot.
        int seconds = (int) ((SystemClock.elapsedRealtime() - launchTime) / 1000);
        AnalyticsEvents.onEventValue(context, eventId, null, seconds);
    }
}
