package com.appsflyer.events;

/**
 * The uid that Events.onLoginSuccess stored.
 */
class SDKUtils {
    static String getUid() {
        // Empty string when no uid has been stored; needs AppUtils' application set first.
        return EventPrefs.getString(AppUtils.getContext(), "KEY_UID", "");
    }
}
