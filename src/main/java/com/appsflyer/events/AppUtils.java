package com.appsflyer.events;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The application that Events.init was given, and a handler on the main thread.
 */
class AppUtils {
    private static Application application;

    static void setApplication(Application app) {
        application = app;
    }

    static Context getContext() {
        // Null until setApplication has run.
        return application;
    }

    static Handler getHandler() {
        // A new handler each call, all of them on the main looper.
        return new Handler(Looper.getMainLooper());
    }
}
