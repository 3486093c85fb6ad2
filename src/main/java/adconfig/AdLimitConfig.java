package adconfig;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * How many times each ad format may show while the app runs, e.g. {"interstitial":3,"video":5};
 * a format the config does not name has no limit.
 */
public class AdLimitConfig {
    private static final String TAG = "AdLimitConfig";
    private static final Map<String, Integer> limits = new HashMap<>();
    private static final Map<String, Integer> shows = new HashMap<>();

    /**
     * Text that is not such a JSON object is logged and the earlier config kept.
     */
    public static void setConfig(String json) {
        // Entries go into a fresh map, so bad text never leaves the limits half replaced.
        Map<String, Integer> next = new HashMap<>();
        try {
            JSONObject config = new JSONObject(json);
            for (Iterator<String> formats = config.keys(); formats.hasNext(); ) {
                String format = formats.next();
                // A value that is not a number throws JSONException and the whole config is
                // dropped.
                next.put(format, config.getInt(format));
            }
        } catch (JSONException | NullPointerException e) {
            Log.e(TAG, "ad limit config not taken: " + json, e);
            return;
        }
        // Show counts are kept across configs; a new limit applies to the shows already made.
        synchronized (limits) {
            limits.clear();
            limits.putAll(next);
        }
    }

    /**
     * A limit of 0 blocks the format outright; a format with no entry is never blocked.
     */
    public static boolean canShow(String format) {
        synchronized (limits) {
            Integer limit = limits.get(format);
            return limit == null || shows.getOrDefault(format, 0) < limit;
        }
    }

    /**
     * Counts under the same lock as canShow, so a check and a count never interleave.
     */
    public static void countShow(String format) {
        synchronized (limits) {
            shows.merge(format, 1, Integer::sum);
        }
    }
}
