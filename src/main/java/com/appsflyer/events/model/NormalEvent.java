/*
 * An event name with an optional map of extra values, written as the key event plus a nested data
 * object.
 */
package com.appsflyer.events.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class NormalEvent extends BaseEvent {
    private final String event;
    private final Map<String, Object> data;

    public NormalEvent(String event, Map<String, Object> data) {
        this.event = event;
        this.data = data;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Null data leaves the data key out; otherwise the map is wrapped in its own JSONObject.
        return new JSONObject().put("event", event).put("data", data == null ? null : new JSONObject(data));
    }
}
