/*
 * Stand-in for the Adjust attribution SDK: logs what it is given. No attribution server runs
 * here, so no adid is ever assigned.
 */
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";

    public static void onCreate(AdjustConfig config) {
        Log.i(TAG, "started: token " + config.appToken + ", environment " + config.environment);
    }

    public static void onResume() {
        Log.i(TAG, "session resumed");
    }

    public static void onPause() {
        Log.i(TAG, "session paused");
    }

    /**
     * Always null here, unlike real Adjust once an adid is assigned.
     */
    public static String getAdid() {
        return null;
    }
}
