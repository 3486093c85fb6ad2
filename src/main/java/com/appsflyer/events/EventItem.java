/*
 * Holds one queued event: its name, its payload, its creation time in epoch seconds, and a
 * sequence id that EventReport assigns while building a batch.
 */
package com.appsflyer.events;

import com.appsflyer.events.model.BaseEvent;

/**
 * Events inserted in the local buffer / to be sent are wrapped by this class
 */

class EventItem {
    /**
     * A value of 0 means unassigned; EventReport numbers such items and sets this back to 0 when
     * the server rejects the sequence.
     */
    private long msgId = 0;
    final private int timestamp;
    final private String eventName;
    private BaseEvent eventData;

    EventItem(String eventName, BaseEvent eventData) {
        this.timestamp = EventPrefs.currentTimeSeconds();
        this.eventName = eventName;
        this.eventData = eventData;
    }

    long getMsgId() {
        return msgId;
    }

    void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    int getTimestamp() {
        return timestamp;
    }

    String getEventName() {
        return eventName;
    }

    BaseEvent getEventData() {
        return eventData;
    }
}
