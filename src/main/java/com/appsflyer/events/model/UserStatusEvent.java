/*
 * One status key and its value, written as JSON keys key and value; vip and gold give key vip,
 * value gold, and a null value leaves that key out.
 */
package com.appsflyer.events.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UserStatusEvent extends BaseEvent {
    private final String key;
    private final String value;

    public UserStatusEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("key", key).put("value", value);
    }
}
