/*
 * Robolectric tests of UnityPlayerActivity. They cover launch side effects, forwarding of
 * lifecycle and input to the Unity player, and the device and app answers given to Unity. They
 * also cover network changes, analytics, feedback, clipboard and sharing, store links and
 * launching other apps, string encryption, vibration, splash, ad words and a pending reward. Every
 * test first puts a known Android ID, then builds a resumed activity; results are read from
 * Logs.count, Robolectric shadows and started intents.
 */
package com.tordarel.bonus.slash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Collections;

import testing.Logs;
import utils.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity game;

    @Before
    public void launch() {
        // Set before setup() so every answer derived from the Android ID sees this value.
        Settings.Secure.putString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        game = controller.get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        // Removes and returns the oldest Intent the app started, so consecutive calls check
        // consecutive launches.
        return shadowOf(App.instance).getNextStartedActivity();
    }

    private void install(String packageName) {
        // The package has only a name, which is enough for installed-package checks.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(App.instance.getPackageManager()).installPackage(info);
    }

    @Test
    public void launchStartsSdkUnityViewSplashAdsAndReports() {
        assertEquals(1, Logs.count("Adjust", "started: token " + AppConstants.ADJUST_APP_TOKEN));
        assertEquals(1, Logs.count("AdNetwork", "started with key " + AppConstants.AD_SDK_KEY));
        // the first launch, then the ABI and model
        assertEquals(2, Logs.count("MobclickAgent", "onEvent: "));
        assertEquals(1, Logs.count("MobclickAgent", "onEvent:  " + android.os.Build.MODEL));
        assertEquals(1, game.mUnityPlayer.getChildCount());
        assertTrue(UnityPlayerActivity.directorInitSuccess);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, game.mUnityPlayer.getChildCount());
    }

    @Test
    public void lifecycleAndInputReachUnity() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        // One key event and one touch give the two injectEvent lines checked below.
        game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        game.onWindowFocusChanged(false);
        Configuration turned = new Configuration(game.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        game.onLowMemory();
        // Destroying the activity makes the player log "quit".
        controller.pause().stop().destroy();
        assertEquals(2, Logs.count("Unity", "injectEvent"));
        assertEquals(1, Logs.count("Unity", "windowFocusChanged false"));
        assertEquals(1, Logs.count("Unity", "configurationChanged " + Configuration.ORIENTATION_LANDSCAPE));
        assertEquals(1, Logs.count("Unity", "lowMemory"));
        // setup() supplied start and resume, and the teardown supplied pause, stop and quit; each
        // must appear exactly once.
        for (String step : new String[]{"start", "resume", "pause", "stop", "quit"}) {
            assertEquals(step, 1, Logs.count("Unity", step));
        }
        assertEquals(5, Logs.count("Unity", "UnitySendMessage"));
    }

    @Test
    public void deviceAndAppAnswers() throws Exception {
        assertEquals(1, game.slash_ver_code());
        assertEquals("1.0", game.slash_ver());
        assertEquals("google_play", game.slash_channel());
        // These values come from the Robolectric device: SDK 35, a mobile network, no root, no VPN
        // and a non-debug build.
        assertEquals(35, game.slash_sdk_int());
        assertEquals("MOBILE", game.slash_network());
        assertFalse(game.slash_isRoot() || game.slash_isVPN() || game.slash_debug());
        assertEquals(32, game.slash_umid().length());
        // The umid is 32 characters and stable across calls.
        assertEquals(game.slash_umid(), game.slash_umid());
        assertEquals("a1b2c3", game.slash_aid());
        assertEquals("", game.slash_hash());

        PrefsStore.putString(game, "", "stored");
        // A stored value takes precedence over the Android ID.
        assertEquals("stored", game.slash_aid());
        assertEquals("", game.slash_getFirebaseToken());
        install("com.google.android.gms");
        // The Firebase token stays empty until the Google Play services package is installed, then
        // comes from the stored value.
        assertEquals("stored", game.slash_getFirebaseToken());
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((game.getPackageName() + "a1b2c3").getBytes("UTF-8"));
        // %064x pads the hex back to 64 digits, because BigInteger drops leading zero bytes of the
        // digest.
        assertEquals(String.format("%064x", new BigInteger(1, digest)), game.slash_hash());
    }

    @Test
    public void networkTypeChangesReachUnity() {
        assertTrue(game.slash_isNetworkAvailable());
        ConnectivityManager manager = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        game.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Two broadcasts with the same type give one "(WIFI)", because NetworkStateManager.update
        // notifies listeners only when the type changes.
        game.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(1, Logs.count("Unity", "(WIFI)"));
        controller.pause().stop().destroy();
        // After destroy, the activity's network receiver is no longer registered.
        assertTrue(shadowOf(App.instance).getRegisteredReceivers().stream()
                .noneMatch(wrapper -> wrapper.broadcastReceiver instanceof SlashNetworkChangedReceiver));
    }

    @Test
    public void analyticsCallsGoToUmengAndRepeatedErrorsAreNot() {
        game.slash_onEvent("e1");
        game.slash_onEventParam("e2", "p");
        game.slash_onEvent("e3", Collections.singletonMap("k", "v"));
        game.slash_onEventValue("e4", 7);
        // Umeng receives the invite code's hashCode rather than the code itself, while
        // App.INVITE_CODE keeps the code.
        game.slash_onProfileSignIn("INV42");
        game.slash_reportError("crash");
        // The repeated error is reported only once.
        game.slash_reportError("crash");
        assertEquals(1, Logs.count("MobclickAgent", "onEvent: e1"));
        assertEquals(1, Logs.count("MobclickAgent", "onEvent: e2 p"));
        assertEquals(1, Logs.count("MobclickAgent", "onEvent: e3 {k=v}"));
        assertEquals(1, Logs.count("MobclickAgent", "onEventValue: e4 null 7"));
        assertEquals(1, Logs.count("MobclickAgent", "onProfileSignIn: " + "INV42".hashCode()));
        assertEquals("INV42", App.INVITE_CODE);
        assertEquals(1, Logs.count("MobclickAgent", "reportError: crash"));
    }

    @Test
    public void feedbackCopyShareAndToast() {
        App.INVITE_CODE = "INV42";
        game.slash_feedback("tag");
        Intent mail = started();
        // The mail Intent is addressed to the feedback address, uses the subject string resource,
        // and carries the invite code in its body.
        assertEquals("mailto:" + AppConstants.FEEDBACK_EMAIL, mail.getDataString());
        assertEquals(game.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("INV42"));

        game.slash_copy("label", "copied");
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copied", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        game.slash_share("come play");
        // The started Intent is a chooser; the share Intent sits in its EXTRA_INTENT.
        Intent shared = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("come play", shared.getStringExtra(Intent.EXTRA_TEXT));

        game.slash_toast("hello");
        // The toast is posted to the main thread, so the looper must run before it can be read.
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeWebAndOtherApps() {
        game.slash_openAppInGooglePlay();
        // Without a store app to resolve it, the store page opens as a web address.
        assertEquals("https://play.google.com/store/apps/details?id=" + game.getPackageName(), started().getDataString());
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        // Once a store app resolves the market URI, rateStar opens that URI instead.
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + game.getPackageName())), store);
        game.slash_rateStar();
        assertEquals("market://details?id=" + game.getPackageName(), started().getDataString());
        game.slash_updateApp("https://example.org/apk");
        assertEquals("https://example.org/apk", started().getDataString());
        game.slash_openWebPage("https://example.org/news");
        assertEquals("https://example.org/news", started().getDataString());

        assertFalse(game.slash_checkAppInstalled("com.other.game"));
        game.slash_openApp("com.other.game");
        // For an app not installed, openApp falls back to its store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.other.game", started().getDataString());
        game.slash_openAppInGooglePlayByPg("com.other.game");
        assertEquals("https://play.google.com/store/apps/details?id=com.other.game", started().getDataString());
        install("com.other.game");
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.other.game";
        launcher.activityInfo.name = "com.other.game.Main";
        // With the package installed and its launcher activity resolvable, openApp starts that
        // activity.
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.other.game"), launcher);
        assertTrue(game.slash_checkAppInstalled("com.other.game"));
        game.slash_openApp("com.other.game");
        assertEquals("com.other.game.Main", started().getComponent().getClassName());
    }

    @Test
    public void encryptedStringsComeBackOnlyWithTheirInviteCode() {
        String plain = game.slash_encryptedString("t", "score=10", "");
        String coded = game.slash_encryptedString("t", "score=10", "INV42");
        // Even with an empty invite code the output differs from the plain text.
        assertNotEquals("score=10", plain);
        assertEquals("score=10", game.slash_decryptedString("t", plain, ""));
        assertEquals("score=10", game.slash_decryptedString("t", coded, "INV42"));
        // A different invite code decrypts to an empty string rather than to wrong text.
        assertEquals("", game.slash_decryptedString("t", coded, "OTHER"));
        // A string not produced by slash_encryptedString also gives an empty string.
        assertEquals("", game.slash_decryptedString("t", "bm90IG91cnMgYXQgYWxsIQ==", ""));
    }

    @Test
    public void vibrationSplashAdWordsAndPendingReward() throws Exception {
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        game.slash_vibrate(200, 128);
        // Polls up to 100 times at 20 ms, because vibration may start after the call returns.
        for (int i = 0; i < 100 && !shadowOf(vibrator).isVibrating(); i++) {
            Thread.sleep(20);
        }
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        game.slash_virateCancel();
        assertFalse(shadowOf(vibrator).isVibrating());

        game.slash_hideSplashPage();
        assertEquals(0, game.mUnityPlayer.getChildCount());
        // The splash report carries null params and 0 seconds, since no time passed between launch
        // and hide: (elapsed - launch) / 1000 truncates to 0.
        assertEquals(1, Logs.count("MobclickAgent", "onEventValue:  null 0"));

        PrefsStore.putString(game, "", "words");
        assertEquals("words", game.slash_getAdWords());
        // slash_idfa returns the same stored value as slash_getAdWords.
        assertEquals("words", game.slash_idfa());
        game.slash_clearAdWords();
        assertEquals("", game.slash_getAdWords());

        PendingCallback.setPending(true);
        // A pending callback is sent to Unity as "(true)" on resume and then cleared.
        controller.pause().resume();
        assertEquals(1, Logs.count("Unity", "(true)"));
        assertFalse(PendingCallback.hasPending());
    }
}
