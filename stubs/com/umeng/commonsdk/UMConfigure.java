/*
 * Stand-in for Umeng's analytics configuration: logs what it is given. Its device id is a random
 * one made on first use and kept in its own preferences.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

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

    public static String getUMIDString(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
        String umid = prefs.getString("umid", null);
        if (umid == null) {
            umid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("umid", umid).apply();
        }
        return umid;
    }
}
