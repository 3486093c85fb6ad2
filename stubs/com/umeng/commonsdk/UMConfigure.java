/*
 * Stand-in for Umeng's analytics configuration: logs what it is given.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static final String TAG = "UMConfigure";
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i(TAG, "init: key " + appKey + ", channel " + channel + ", device type " + deviceType);
    }

    public static void setEncryptEnabled(boolean enabled) {
        Log.i(TAG, "encrypt: " + enabled);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "log: " + enabled);
    }
}
