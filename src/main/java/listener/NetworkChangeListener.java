package listener;

/**
 * Told the new network type when it changes.
 */
public interface NetworkChangeListener {
    /**
     * Called only when the type differs from the last one seen.
     */
    void onNetworkChanged(String type);
}
