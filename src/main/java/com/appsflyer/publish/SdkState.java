/*
 * Holds the Application and a Facebook event logger in static fields shared by the SDK's classes.
 * getContext returns null until setApplication runs.
 */
package com.appsflyer.publish;

import android.app.Application;
import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

/**
 * What PublishSdk.init keeps for the later calls.
 */
public class SdkState {
    private static Application application;
    private static AppEventsLogger eventLogger;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static void setEventLogger(AppEventsLogger logger) {
        eventLogger = logger;
    }
}
