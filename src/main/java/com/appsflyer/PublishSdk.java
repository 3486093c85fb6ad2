/*
 * Sets up the app's analytics services and reports errors through Umeng. init runs in a fixed
 * order: Umeng when a key is given, then the local event pipeline, then attribution with the two
 * keys, then a Facebook event logger when the manifest holds a real app id. reportError reads its
 * context from SdkState, so it depends on init having stored the Application first.
 */
package com.appsflyer;

import android.app.Application;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.events.Events;
import com.appsflyer.publish.PrefsHelper;
import com.appsflyer.publish.SdkState;
import com.facebook.appevents.AppEventsLogger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import attribution.AttributionSdk;

public class PublishSdk {
    private final static String TAG = "appsflyer_PublishSdk";

    public static void init(Application context, String umengKey, String adjustKey, String adjualgKey) {

        boolean debugMode = PrefsHelper.isDebug(context);
        SdkState.setApplication(context);

        // Umeng is configured only when a key is passed. The language is the locale string, such
        // as "en_US", or null when the resources, configuration or locale is missing or the string
        // is empty.
        if (umengKey != null) {
            Resources resources = context.getResources();
            String language = (resources != null && resources.getConfiguration() != null
                    && resources.getConfiguration().locale != null) ?
                    resources.getConfiguration().locale.toString()
                    : null;

            UMConfigure.init(context, umengKey, TextUtils.isEmpty(language) ? null : language,
                    UMConfigure.DEVICE_TYPE_PHONE, null);
            UMConfigure.setEncryptEnabled(true);
            UMConfigure.setLogEnabled(debugMode);
            MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        }

        Events.init(context);
        // Resetting the stored hash to 0 lets the first error of this run through, even if it
        // repeats the last error from an earlier run.
        PrefsHelper.saveInt(context, "KEY_REPORT_ERROR", 0);
        AttributionSdk.init(context, adjustKey, adjualgKey);
        // The debug flag comes from PrefsHelper, so Umeng logging and attribution debug mode
        // follow the same stored setting.
        if (debugMode) {
            AttributionSdk.setDebug(true);
            AttributionSdk.setupDebug(context);
        }

        Log.v(TAG, "adjust_version: " + "1.0.45");

        String facebook_app_id = PrefsHelper.getMetaData(context, "com.facebook.sdk.ApplicationId");
        LogTools.v(TAG, "facebook_app_id: " + facebook_app_id);
        // The logger is created only for a real id, not for an empty value or the literal
        // placeholder "[APP_ID]".
        if (!TextUtils.isEmpty(facebook_app_id) && !TextUtils.equals(facebook_app_id, "[APP_ID]")) {

            SdkState.setEventLogger(AppEventsLogger.newLogger(context));
        }
    }

    public static void reportError(String exceptionMsg) {
        String channelName = PrefsHelper.getChannel(SdkState.getContext());

        // Only report when the message differs from the last one reported
        int hashCode = (channelName + exceptionMsg).hashCode();
        final int lastCode = PrefsHelper.getInt(SdkState.getContext(), "KEY_REPORT_ERROR", 0);

        // Only the last hash is kept, so only back-to-back repeats are held back: errors A, B, A
        // are all reported, while A, A is reported once. The channel is part of the hashed text,
        // so the same message under another channel counts as new.
        if (hashCode != lastCode) {
            MobclickAgent.reportError(SdkState.getContext(), exceptionMsg);
            PrefsHelper.saveInt(SdkState.getContext(), "KEY_REPORT_ERROR", hashCode);
        }
    }

}
