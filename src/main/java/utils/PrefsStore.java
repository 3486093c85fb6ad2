package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's preferences, in one file. A key may hold values of several types in turn, so a read
 * whose stored value has another type answers the default.
 */
public class PrefsStore {

    private static SharedPreferences prefs(Context context) {
        // All methods share this one file; MODE_PRIVATE keeps it to this app.
        return context.getSharedPreferences("slash_prefs", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, int value) {
        // apply writes to disk in the background; reads in this process see the value at once.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        // Reading through getAll gives the default for a value of another type instead of a
        // ClassCastException.
        Object value = prefs(context).getAll().get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        Object value = prefs(context).getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public static int getInt(Context context, String key, int defValue) {
        Object value = prefs(context).getAll().get(key);
        return value instanceof Integer ? (Integer) value : defValue;
    }
}
