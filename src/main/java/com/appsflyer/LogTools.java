/*
 * Passes verbose and error lines straight to Android's Log under the caller's tag.
 */
package com.appsflyer;

import android.util.Log;

/**
 * The SDK's log lines.
 */
public class LogTools {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
