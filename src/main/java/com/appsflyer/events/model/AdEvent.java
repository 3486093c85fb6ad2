/*
 * Carries one ad event's six values and writes them as flat JSON keys: sdk, type, ad, format,
 * event and revenue.
 */
package com.appsflyer.events.model;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEvent extends BaseEvent {
    private final String sdk;
    private final String type;
    private final String ad;
    private final String format;
    private final String event;
    private final double revenue;

    public AdEvent(String sdk, String type, String ad, String format, String event, double revenue) {
        this.sdk = sdk;
        this.type = type;
        this.ad = ad;
        this.format = format;
        this.event = event;
        this.revenue = revenue;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // A null string leaves its key out, and a NaN or infinite revenue makes put throw
        // JSONException.
        return new JSONObject().put("sdk", sdk).put("type", type).put("ad", ad)
                .put("format", format).put("event", event).put("revenue", revenue);
    }
}
