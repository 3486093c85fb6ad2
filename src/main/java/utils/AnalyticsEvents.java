/*
 * Static pass-throughs to MobclickAgent, so game code depends on one class rather than on Umeng
 * directly. Each overload forwards its arguments unchanged. SplashPageHelper uses onEventValue
 * with null params, and the tests check the resulting Umeng log lines.
 */
package utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * The game's analytics events, sent through Umeng.
 */
public class AnalyticsEvents {
    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(context, eventId, params);
    }

    /**
     * value is the number attached to the event, such as the splash page's seconds on screen.
     */
    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
        MobclickAgent.onEventValue(context, eventId, params, value);
    }
}
