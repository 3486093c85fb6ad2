/*
 * Reads and writes the SDK's integers in a private preferences file of its own, and reads values
 * from the application's manifest: the debuggable flag and meta-data.
 */
package com.appsflyer.publish;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The SDK's own preferences and what it reads from the application's manifest.
 */
public class PrefsHelper {

    private static SharedPreferences getPreferences(Context context) {
        // The file name is the package name plus .publish_sdk, so package a.b uses
        // a.b.publish_sdk.
        return context.getSharedPreferences(context.getPackageName() + ".publish_sdk", Context.MODE_PRIVATE);
    }

    public static boolean isDebug(Context context) {
        // Tests the debuggable bit in the installed application's flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void saveInt(Context context, String key, int value) {
        // apply writes to disk in the background, yet a getInt right after already sees the new
        // value.
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    /**
     * The application's meta-data value under key as text; null when absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // Any value type comes back through toString, so integer meta-data of 42 returns the
            // text 42.
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getChannel(Context context) {
        return getMetaData(context, "CHANNEL");
    }
}
