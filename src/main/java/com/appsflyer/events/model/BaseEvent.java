package com.appsflyer.events.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data of one reported event, as it goes into a batch.
 */
public abstract class BaseEvent {
    /**
     * Each subclass gives its own fields; put may throw for values JSON cannot hold.
     */
    public abstract JSONObject toJson() throws JSONException;
}
