/*
 * Stand-in for Facebook's app event logger: made for a context, logs that it was made.
 */
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        Log.i("FacebookAppEvents", "event logger for " + context.getPackageName());
        return new AppEventsLogger();
    }
}
