/*
 * Stand-in for Facebook's app event logger: made for a context, logs that it was made.
 */
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class g_2 {
    public static g_2 ao(Context context) {
        Log.i("FacebookAppEvents", "event logger for " + context.getPackageName());
        return new g_2();
    }
}
