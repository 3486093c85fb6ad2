/*
 * Answers device and app questions for the game and starts the intents it asks for, with
 * App.instance as the context. Every call that uses context() therefore needs App.onCreate to have
 * run. Package lookups fall back to a default of 0, empty text or false when the package is not
 * found. Every intent goes through start, which adds the new-task flag for the application context
 * and logs, instead of throwing, when no app takes the intent.
 */
package com.tordarel.bonus.slash;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.publish.PrefsHelper;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Device and app answers and the intents that the game asks for, on the running App.
 */
public class AppUtils {
    private static final String TAG = "AppUtils";
    /**
     * Fixed places where an su binary is looked for; isRoot answers true as soon as one of them
     * exists.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"};

    /**
     * App.instance is null until App.onCreate runs, and the callers here use it without a check.
     */
    private static Context context() {
        return App.instance;
    }

    public static int getVersionCode() {
        try {
            // Reads versionCode from the app's own package info; gives 0 when the package manager
            // cannot find that package.
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName() {
        try {
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Goes by the manifest's debuggable flag, not by any saved setting.
     */
    public static boolean isDebug() {
        return PrefsHelper.isDebug(context());
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Returns the CHANNEL meta-data from the manifest, or null when that key is absent.
     */
    public static String getChannel() {
        return PrefsHelper.getChannel(context());
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The connected network's type: WIFI, MOBILE, ETHERNET, OTHER, or NONE.
     */
    public static String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No manager, no active network, or a network that is not connected all give NONE before
        // the type is checked.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ETHERNET";
            // Any other type reported by NetworkInfo lands on OTHER.
            default:
                return "OTHER";
        }
    }

    public static boolean isRoot() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isProxy() {
        // Only the http.proxyHost system property is checked; an empty or unset value means no
        // proxy.
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    public static boolean isVpn() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each step can be null, and any null along the way answers false; the answer is true only
        // when the active network carries a VPN transport.
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static String getUmid() {
        return UMConfigure.getUMIDString(context());
    }

    public static String getFallbackAid() {
        return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Firebase needs Google Play services on the device.
     */
    public static boolean isFirebaseReady() {
        // Checks for the Google Play services package through isAppInstalled.
        return isAppInstalled("com.google.android.gms");
    }

    /**
     * Hex SHA-256 of the package name and ANDROID_ID.
     */
    public static String getHash() {
        try {
            // The input is the package name with ANDROID_ID appended directly, hashed as UTF-8.
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((context().getPackageName() + getFallbackAid()).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Each of the 32 digest bytes becomes two lowercase hex digits, so the result is 64
            // characters; a byte of -1 gives ff.
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this empty answer is not expected in
            // practice.
            return "";
        }
    }

    public static void sendFeedbackEmail(Context from, String email, int subjectRes, String text, String inviteCode, String extra) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, from.getString(subjectRes));
        // The body is text, a newline, then inviteCode and extra joined with nothing between them;
        // text Hi, code AB and extra ! give Hi, a newline, then AB!.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + inviteCode + extra);
        start(from, intent);
    }

    public static void copyText(String label, String data) {
        // Replaces whatever the clipboard held with one plain-text item.
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, data));
    }

    public static void share(String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // A null chooser title lets the system show its default title.
        start(context(), Intent.createChooser(intent, null));
    }

    /**
     * Called from the game's thread, so the toast is posted to the main thread.
     */
    public static void showToast(final String text) {
        // A new Handler is made on each call; post returns at once, and the toast shows when the
        // main thread runs it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The store app's page for the package, or the store's web page when no store app is there.
     */
    public static void openAppStore(String packageName) {
        // resolveActivity returns null when no installed app handles the store scheme, and in that
        // case the web page is used.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (market.resolveActivity(context().getPackageManager()) == null) {
            market = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        start(context(), market);
    }

    /**
     * Opens the given url as a web page; nothing is downloaded here.
     */
    public static void updateApp(String url) {
        openWebPage(url);
    }

    public static void openWebPage(String url) {
        start(context(), new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            // Flags 0 ask only for basic info; whether the lookup succeeds is the answer.
            context().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the app, or opens its store page when it is not installed.
     */
    public static void openApp(String packageName) {
        // getLaunchIntentForPackage is null both when the package is absent and when it has no
        // launcher activity, and either case opens the store page.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            openAppStore(packageName);
        } else {
            start(context(), launch);
        }
    }

    private static void start(Context from, Intent intent) {
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. The flag
        // is added only when from is the application itself, so an activity passed to
        // sendFeedbackEmail keeps its own task.
        if (from == context()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            from.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no app for " + intent, e);
        }
    }
}
