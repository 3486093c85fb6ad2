/*
 * Stores values in one app-private SharedPreferences file, named after the package plus
 * ".android_core", and supplies the seconds clock and the blocking HTTP POST that the event
 * pipeline uses. Writes use commit, so they finish synchronously before returning. postHttp does
 * network I/O, so Android requires it to run off the main thread.
 */
package com.appsflyer.events;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.LogTools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sets and retrieves from SharedPreferences
 */

@SuppressLint("ApplySharedPref")
class EventPrefs {

    /**
     * Cached after the first call, so the first non-null context picks the file and later contexts
     * are ignored.
     */
    private static SharedPreferences prefs;

    private synchronized static SharedPreferences getPreferences(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + ".android_core", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static int currentTimeSeconds() {
        // Drops the milliseconds and casts to int, so for example 5999 ms becomes 5.
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static void saveLong(Context context, String key, long value) {
        // With a null context every write is silently dropped and every getter returns the
        // caller's default.
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putLong(key, value).commit();
    }

    public static void saveString(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static long getLong(Context context, String key, long defValue) {
        if (context == null) {
            return defValue;
        }
        return getPreferences(context).getLong(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        return getPreferences(context).getString(key, defValue);
    }

    /**
     * Returns the response body only for HTTP 200, with lines joined without separators. It
     * returns null for any other status or any IOException, including a malformed URL, and callers
     * treat null as a failure.
     */
    public static String postHttp(String buildUrl, String jsonString) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(buildUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            // Connect and read each get 5 seconds, so one call can block its thread for roughly
            // ten seconds.
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            OutputStream outStream = connection.getOutputStream();
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            outStream.write(jsonString.getBytes());
            outStream.flush();
            outStream.close();
            // 接收服务器返回的内容
            int code = connection.getResponseCode();
            LogTools.v("appsflyer_postHttp_code", "code: " + code);
            if(code == 200){
                InputStream inStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(inStream));
                String line = null;
                StringBuilder response = new StringBuilder();
                while ((line=reader.readLine()) != null) {
                    response.append(line);
                }
                reader.close();
                return response.toString();
            }
            else {
                // A non-200 status is logged with the URL and falls through to return null.
                LogTools.v("appsflyer_postHttp_code", "code: " + code + " url: " +buildUrl);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                // The connection is disconnected in both the success and the failure paths.
                connection.disconnect();
            }
        }
        return null;
    }

}
