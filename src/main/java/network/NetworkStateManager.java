package network;

import android.content.Context;

import com.tordarel.bonus.slash.AppUtils;

import listener.NetworkChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the network type for one activity and tells its listeners when the type changes.
 */
public class NetworkStateManager {
    private static final List<NetworkChangeListener> listeners = new ArrayList<>();
    private static String networkType;

    /**
     * Starts tracking for a new activity: its current network type, and no listeners yet.
     */
    public static void register(Context context) {
        // Listeners of the previous activity are dropped, so each activity adds its own after
        // register.
        listeners.clear();
        networkType = AppUtils.getNetworkType();
    }

    public static void addListener(NetworkChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Called on each connectivity broadcast; the listeners hear of changes of type only.
     */
    public static void update(Context context) {
        String type = AppUtils.getNetworkType();
        // A broadcast that keeps the same type reaches no listener.
        if (type.equals(networkType)) {
            return;
        }
        networkType = type;
        // A copy is iterated, so a listener may add listeners while it is being told.
        for (NetworkChangeListener listener : new ArrayList<>(listeners)) {
            listener.onNetworkChanged(type);
        }
    }
}
