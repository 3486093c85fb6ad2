package com.tordarel.bonus.slash;

/**
 * A reward that came in while the game was covered; the activity hands it to Unity on resume.
 */
public class PendingCallback {
    /**
     * One flag for the process: two rewards before resume still hand over just one.
     */
    private static boolean pending;

    public static void setPending(boolean value) {
        pending = value;
    }

    public static boolean hasPending() {
        return pending;
    }

    /**
     * Clears the flag once the activity has handed the reward to Unity.
     */
    public static void recycle() {
        pending = false;
    }
}
