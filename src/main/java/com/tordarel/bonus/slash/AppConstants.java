/*
 * Keys handed to the SDKs at start-up, read by App and AdSdkInitializer, plus a feedback mail
 * address.
 */
package com.tordarel.bonus.slash;

/**
 * The game's keys and addresses; placeholder values.
 */
public class AppConstants {
    public static final String UMENG_KEY = "umeng-app-key";
    public static final String ADJUST_APP_TOKEN = "adjust-app-token";
    public static final String ADJUST_APP_SECRET = "adjust-app-secret";
    public static final String AD_SDK_KEY = "ad-sdk-key";
    public static final String FEEDBACK_EMAIL = "feedback@example.com";
}
