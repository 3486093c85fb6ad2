/*
 * Stand-in for Umeng's analytics agent: logs what it is given.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        Log.i(TAG, "scenario: " + type);
    }

    public static void reportError(Context context, String error) {
        Log.i(TAG, "reportError: " + error);
    }
}
