/*
 * Buffers events in memory and posts them from a dedicated HandlerThread. addEvent appends an
 * event and signals the handler; sendEvents drains the whole queue into one batch; postEvents
 * sends that batch to the stored URL prefix plus "/report_client_events". Each event gets a
 * sequential id from a counter kept under "KEY_MSGID", and when that counter is 0 a new base is
 * fetched from "/get_report_msgid". A failed build, a failed post, an unreadable reply or code -1
 * puts the batch back at the head of the queue in order. It is retried only when the handler next
 * receives message 1, and startThread must run before addEvent, or the handler is null.
 */
package com.appsflyer.events;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.LogTools;
import com.appsflyer.events.model.BaseEvent;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queues events and posts them in batches from a background thread.
 */

class EventReport {
    private static String TAG = "appsflyer_EventReport";


    /**
     * Guarded by locking on itself, because caller threads add to it while the handler thread
     * drains it and re-queues into it.
     */
    final private List<EventItem> eventQueue = new LinkedList<>();
    private Context context;

    private HandlerThread handlerThread;
    private Handler handler;

    EventReport() {
        this.context = AppUtils.getContext();
        new EventCore(this.context);
    }

    private String buildUrl(String path) {
        // Until a prefix is saved, this yields a bare path such as "/report_client_events", which
        // URL rejects, so postHttp returns null and the batch is re-queued.
        String url = EventPrefs.getString(context, "KEY_URL_PREFIX", "");
        return url+path;
    }

    private void saveMsgId(long msgId) {
        EventPrefs.saveLong(context, "KEY_MSGID", msgId);
    }

    private long getMsgId() {
        return EventPrefs.getLong(context, "KEY_MSGID", 0L);
    }

    private void postEvents(List<EventItem> eventList) {
        JSONObject jsonObject = buildPostBody(eventList);
        // msgid 无法计算
        if (jsonObject == null) {
            LogTools.e(TAG, "no msgid, put event list back");
            synchronized (eventQueue) {
                eventQueue.addAll(0, eventList);
            }
            return;
        }


        String jsonString = jsonObject.toString();
        LogTools.v(TAG, "postEvent:" + jsonString);
        String url = buildUrl("/report_client_events");
        String result = EventPrefs.postHttp(url, jsonString);

        // 返回空，表示请求出错
        if (result == null) {
            LogTools.v(TAG, "posthttp error! put event list back: " + jsonString );
            synchronized (eventQueue) {
                eventQueue.addAll(0, eventList);
            }
            return;
        }

        // 0：成功
        //-1： msgid 无效，需要重新生成一个
        try {
            JSONObject jsonResult = new JSONObject(result);
            int code = jsonResult.getInt("code");
            LogTools.v(TAG,"postEvent[result]: " + result);

            // Codes other than 0 and -1 are only logged; that batch is not re-queued.
            if ( code != 0) {
                Log.e(TAG,"postEvent[error]: " + result);
            }

            // Server code -1 rejects the id sequence: the stored id is cleared and every item of
            // the batch is reset and re-queued.
            if (code == -1) {
                saveMsgId(0L);
                for (EventItem event : eventList) {
                    // Ids stay on items across retries, so without this reset the batch would be
                    // resent with the rejected ids instead of ids from a new server base.
                    event.setMsgId(0);
                }

                synchronized (eventQueue) {
                    eventQueue.addAll(0, eventList);
                }
            }

        } catch (JSONException e) {
            // A body that is not JSON or has no code is a failed post: the batch goes back.
            e.printStackTrace();
            synchronized (eventQueue) {
                eventQueue.addAll(0, eventList);
            }
        }

    }

    /**
     * Returns null when a fresh msgid cannot be fetched or read, or the body cannot be built.
     */
    private JSONObject buildPostBody(List<EventItem> eventList) {
        String uid = SDKUtils.getUid();
        int time = EventPrefs.currentTimeSeconds();

        JSONArray dataList = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            long msgId = getMsgId();
            // Worked example: a stored 10 and three new items give ids 11, 12 and 13, the body's
            // "msgid" is 11, and 13 is saved, so the next batch starts at 14.
            if (msgId == 0) {
                JSONObject tmpJson = new JSONObject();
                tmpJson.put("uid", uid);
                LogTools.v(TAG, "no local msgid, request server msgid");
                String url = buildUrl("/get_report_msgid");
                String result = EventPrefs.postHttp(url, tmpJson.toString());
                if (result == null) {
                    LogTools.e(TAG,"request msgid error");
                    return null;
                } else {
                    JSONObject resultJson = new JSONObject(result);
                    int code = resultJson.optInt("code");
                    if (code != 0) {
                        LogTools.e(TAG,"request msgid error code: " + code);
                        return null;
                    }
                    // optLong gives 0 when "msgid" is absent, so numbering would then start at 1.
                    msgId = resultJson.optLong("msgid");
                }
            }
            // 第一个delta 要加1
            msgId += 1;
            jsonObject.put("msgid", msgId);
            LogTools.v(TAG, "msg pack id: " + msgId + ", size: " + eventList.size());
            for (EventItem item : eventList) {
                // Items re-queued after a failed post keep their ids and do not advance the
                // counter, so a resend reuses the same ids.
                if (item.getMsgId() == 0) {
                    item.setMsgId(msgId);
                    msgId++;
                }

                JSONObject itemJson = new JSONObject();
                itemJson.put("evid", item.getMsgId());
                itemJson.put("evtime", item.getTimestamp());

                itemJson.put("evtype", item.getEventName());

                itemJson.put("data", item.getEventData().toJson());
                dataList.put(itemJson);
            }

            // 记录最大值
            msgId -= 1;
            // The highest id is saved before the post, so ids already handed to items are not
            // issued again even if the post fails.
            saveMsgId(msgId);

            jsonObject.put("sessiontime", time);
            jsonObject.put("uid", uid);
            jsonObject.put("events", dataList);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    private void sendEvents() {
        // When offline or without a uid, this returns and leaves the queue untouched, so events
        // keep building up until a later signal.
        if (!NetworkUtils.isNetworkAvailable(context) || TextUtils.isEmpty(SDKUtils.getUid())) {
            LogTools.v(TAG, "Network not Available or no uid");
            return;
        }

        LinkedList<EventItem> tempQueue;
        synchronized (eventQueue) {
            if (eventQueue.size() == 0) {
                return;
            }

            // prepare list for each request.
            tempQueue = new LinkedList<>(eventQueue);
            // The snapshot is taken and the queue cleared under the lock, so addEvent is not
            // blocked during network I/O. A re-queued batch goes back in front of any events added
            // meanwhile.
            eventQueue.clear();
        }

        postEvents(tempQueue);
    }

    public void startThread() {
        handlerThread = new HandlerThread("report event");
        handlerThread.start();
        // The handler is bound to the thread's looper, so sendEvents runs one call at a time on
        // that thread.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    sendEvents();
                }
            }
        };
    }

    void sendToHandler(int event) {
        // Removing pending copies first merges bursts of signals: many quick addEvent calls can
        // lead to fewer sends, each of which drains everything queued by then.
        handler.removeMessages(event);
        handler.sendEmptyMessage(event);
    }

    void addEvent(String eventName, BaseEvent eventData) {
        synchronized (eventQueue) {
            eventQueue.add(new EventItem(eventName, eventData));
        }
        LogTools.v(TAG,"reportEvents");
        sendToHandler(1);
    }

    void stopThread() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(handler);
        }
        if (handlerThread != null) {
            // quit stops the looper and discards messages not yet handled; events still in the
            // queue stay in memory and are not sent.
            handlerThread.quit();
        }
    }
}
