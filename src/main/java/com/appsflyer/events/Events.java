/*
 * Static entry point to the event pipeline. init stores the Application and creates the single
 * EventReport and its thread. The log methods wrap their arguments in typed event models and queue
 * them under a type name such as "AD_EVENT". onLoginSuccess stores the uid and the report URL
 * prefix used for posting. Every public call made before init logs an error and does nothing,
 * except sendToHandler, which returns silently. The no-argument init and setLogDebug have empty
 * bodies.
 */
package com.appsflyer.events;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.LogTools;
import com.appsflyer.events.model.AdEvent;
import com.appsflyer.events.model.BaseEvent;
import com.appsflyer.events.model.NormalEvent;
import com.appsflyer.events.model.UserEvent;
import com.appsflyer.events.model.UserStatusEvent;

import java.util.Map;

public class Events {

    private static String TAG = "appsflyer_events";

    /**
     * Created once; a repeated init keeps the first instance and only passes the new Application
     * to AppUtils.
     */
    private static EventReport eventReport;

    public static void setLogDebug(boolean isLogDebug) {

    }

    public static void init() {

    }

    public static void init(Application application) {
        AppUtils.setApplication(application);
        if (eventReport == null) {
            eventReport = new EventReport();
            eventReport.startThread();

            Log.v(TAG, "init core_version: " + "1.0.16");
        }

    }

    public static void logAd(String sdk, String type, String ad, String format, String event, float revenue) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }

        Log.v(TAG, "called logAd...sdk: " + sdk + " type: " + type +
                " event: " + event + " revenue: " + revenue);

        // The float and double overloads differ only in the revenue type handed to AdEvent.
        reportEvent("AD_EVENT", new AdEvent(sdk, type, ad, format, event, revenue));

    }

    public static void logAd(String sdk, String type, String ad, String format, String event, double revenue) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }

        Log.v(TAG, "called logAd...sdk: " + sdk + " type: " + type +
                " event: " + event + " revenue: " + revenue);

        reportEvent("AD_EVENT", new AdEvent(sdk, type, ad, format, event, revenue));

    }

    public static void logUserEvent(String event, int delta) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }

        Log.v(TAG, "called logUserEvent...name: " + event);

        // The empty-name check comes after the log line, so a call still appears in the log even
        // when nothing is queued; logUserStatus and log do the same.
        if (TextUtils.isEmpty(event)) {
            return;
        }

        reportEvent("USER_EVENT", new UserEvent(event, delta));

    }

    public static void logUserStatus(String key, String value) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }

        Log.v(TAG, "called logUserStatus...name: " + key);

        if (TextUtils.isEmpty(key)) {
            return;
        }

        reportEvent("USER_STATUS", new UserStatusEvent(key, value));

    }

    public static void log(String event, Map<String, Object> data) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }

        Log.v(TAG, "called log...");

        if (TextUtils.isEmpty(event)) {
            return;
        }

        reportEvent("NORMAL", new NormalEvent(event, data));

    }

    public static void onLoginSuccess(String uid, String custUrl) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }

        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(custUrl)) {
            Log.e(TAG, "uid or urlPrefix is empty");
            return;
        }

        Log.v(TAG, "called onLoginSuccess...");

        // The writes run later on the AppUtils handler, so a post made right after this call may
        // still use the old uid and prefix.
        AppUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                LogTools.v(TAG, "onLoginSuccess called url: " + custUrl);
                String buildUrl = custUrl.replace("wss:", "https:");
                if (buildUrl.charAt(buildUrl.length() - 1) == '/') {
                    buildUrl = buildUrl.substring(0, buildUrl.length() - 1);
                }

                LogTools.v(TAG, "onLoginSuccess called buildUrl: " + buildUrl);
                EventPrefs.saveString(AppUtils.getContext(), "KEY_UID", uid);

                EventPrefs.saveString(AppUtils.getContext(), "KEY_URL_PREFIX", buildUrl);

            }
        });
    }

    private static void close() {
        eventReport.stopThread();
    }

    private static void reportEvent(String eventName, BaseEvent eventData) {
        if (eventReport == null) {
            Log.e(TAG, "Please call init first!");
            return;
        }

        eventReport.addEvent(eventName, eventData);
    }

    /**
     * Lets callers trigger a flush of the queue; 1 is the only code that EventReport acts on.
     */
    public static void sendToHandler(int event) {
        if (eventReport == null) {
            return;
        }

        eventReport.sendToHandler(event);
    }


}
