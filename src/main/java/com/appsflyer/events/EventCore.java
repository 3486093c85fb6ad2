/*
 * Registers itself for connectivity broadcasts on the context it is built with. On each broadcast
 * that finds a connected network, it passes 1 to Events.sendToHandler.
 */
package com.appsflyer.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Sends the queued events again when the network comes back.
 */
class EventCore extends BroadcastReceiver {

    EventCore(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            Events.sendToHandler(1);
        }
    }
}
