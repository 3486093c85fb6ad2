/*
 * A named event with an integer change, written as JSON keys event and delta; level_up with 1
 * gives event level_up, delta 1.
 */
package com.appsflyer.events.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UserEvent extends BaseEvent {
    private final String event;
    private final int delta;

    public UserEvent(String event, int delta) {
        this.event = event;
        this.delta = delta;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("event", event).put("delta", delta);
    }
}
