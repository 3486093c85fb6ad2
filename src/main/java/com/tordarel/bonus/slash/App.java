/*
 * Sets the static App.instance, which the game's AppUtils uses as its context, and then starts
 * PublishSdk with the keys from AppConstants.
 */
package com.tordarel.bonus.slash;

import android.app.Application;

import com.appsflyer.PublishSdk;

/**
 * The game's Application: starts the SDK.
 */
public class App extends Application {
    public static App instance;
    public static String UID = "";
    public static String INVITE_CODE = "";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PublishSdk.init(this, AppConstants.UMENG_KEY, AppConstants.ADJUST_APP_TOKEN, AppConstants.ADJUST_APP_SECRET);
    }
}
