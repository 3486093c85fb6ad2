package com.appsflyer.events;

/**
 * The uid that Events.onLoginSuccess stored.
 */
class SDKUtils {
    static String getUid() {
        return EventPrefs.getString2(AppUtils.getContext(), "KEY_UID", "");
    }
}
