/*
 * Registers itself for connectivity broadcasts on the activity it is built with, and forwards
 * every broadcast to NetworkStateManager.update, connected or not.
 */
package com.tordarel.bonus.slash;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import network.NetworkStateManager;

/**
 * Registered on the game activity for connectivity changes, which it hands to NetworkStateManager.
 */
public class SlashNetworkChangedReceiver extends BroadcastReceiver {

    public SlashNetworkChangedReceiver(Activity activity) {
        // Registration happens in the constructor, so building the receiver is enough to start
        // receiving.
        activity.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkStateManager.update(context);
    }
}
