/*
 * Robolectric tests for the events SDK. They check PublishSdk.init, which enables Umeng, Adjust
 * sandbox or production, and the Facebook logger according to the keys and the debug flag. They
 * check reportError's once-per-init rule and login validation. They check event upload to a local
 * ReportServer: numbering, resending a failed batch, renumbering after an id clash, and holding
 * events while offline. Results are read from log lines through Logs.count and from the events the
 * server received.
 */
package com.appsflyer.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.appsflyer.PublishSdk;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import reportserver.ReportServer;
import testing.Logs;

/**
 * The plain Application class is used, so no game Application startup runs before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventsTest {
    private Application app;
    /**
     * A fresh server for each test, stopped in stopServer.
     */
    private ReportServer server;

    @Before
    public void freshProcess() throws Exception {
        // Robolectric keeps static fields between tests; start each one as a new process would.
        Field report = Events.class.getDeclaredField("eventReport");
        report.setAccessible(true);
        if (report.get(null) != null) {
            ((EventReport) report.get(null)).stopThread();
            report.set(null, null);
        }
        Field prefs = EventPrefs.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        // Cleared so the next access opens preferences for this test's application.
        prefs.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // Port 0 is passed, and the real port is read back through port() when URLs are built.
        server = new ReportServer(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 100 times at 50 ms (about 5 s) and returns quietly on timeout; the assertions
     * that follow catch a failure.
     */
    private void awaitLog(String tag, String text) throws InterruptedException {
        for (int i = 0; i < 100 && Logs.count(tag, text) == 0; i++) {
            Thread.sleep(50);
        }
    }

    private void login(ReportServer to) {
        Events.onLoginSuccess("u1", "http://127.0.0.1:" + to.port() + "/");
        // Runs whatever the login posted to the main thread before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits up to about 5 s for count events, then formats each as its evid and name. The name is
     * data.event, or data.key when event is absent.
     */
    private List<String> received(ReportServer from, int count) throws Exception {
        for (int i = 0; i < 100 && from.events().size() < count; i++) {
            Thread.sleep(50);
        }
        List<String> names = new ArrayList<>();
        for (JSONObject event : from.events()) {
            names.add(event.getLong("evid") + " " + event.getJSONObject("data").optString("event", event.getJSONObject("data").optString("key")));
        }
        return names;
    }

    @Test
    public void initStartsAnalyticsEventsAttributionAndLogger() {
        // A debuggable app plus a Facebook app id in the manifest metadata should select the
        // Adjust sandbox and start the Facebook event logger.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("com.facebook.sdk.ApplicationId", "1234");
        PublishSdk.init(app, "umeng-key", "adjust-token", "secret");
        assertEquals(1, Logs.count("UMConfigure", "init: key umeng-key"));
        assertEquals(1, Logs.count("appsflyer_events", "init core_version"));
        assertEquals(1, Logs.count("Adjust", "token adjust-token, environment sandbox"));
        assertEquals(1, Logs.count("FacebookAppEvents", "event logger"));
    }

    @Test
    public void initWithoutKeysOrDebugSkipsThem() {
        // A null Umeng key and a non-debuggable app skip Umeng and Facebook and put Adjust in
        // production.
        PublishSdk.init(app, null, "adjust-token", "secret");
        assertEquals(0, Logs.count("UMConfigure", "init"));
        assertEquals(0, Logs.count("Adjust", "sandbox"));
        assertEquals(1, Logs.count("Adjust", "environment production"));
        assertEquals(0, Logs.count("FacebookAppEvents", "event logger"));
    }

    @Test
    public void reportErrorSkipsARepeatUntilTheNextInit() {
        PublishSdk.init(app, "k", "t", "s");
        PublishSdk.reportError("boom");
        PublishSdk.reportError("boom");
        assertEquals(1, Logs.count("MobclickAgent", "reportError: boom"));
        PublishSdk.init(app, "k", "t", "s");
        PublishSdk.reportError("boom");
        assertEquals(2, Logs.count("MobclickAgent", "reportError: boom"));
    }

    @Test
    public void loginStoresUidAndHttpsPrefix() {
        // Before init, login only logs a warning; after init, an empty uid is rejected.
        Events.onLoginSuccess("u1", "wss://example.org/");
        assertEquals(1, Logs.count("appsflyer_events", "Please call init first!"));
        Events.init(app);
        Events.onLoginSuccess("", "wss://example.org/");
        assertEquals(1, Logs.count("appsflyer_events", "uid or urlPrefix is empty"));
        Events.onLoginSuccess("u1", "wss://example.org/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("u1", SDKUtils.getUid());
        // The stored prefix has its wss scheme replaced by https and its trailing slash removed.
        assertEquals("https://example.org", EventPrefs.getString(app, "KEY_URL_PREFIX", ""));
    }

    @Test
    public void eventsArePostedInNumberedBatchesAndAFailedPostIsResent() throws Exception {
        // Logged before init, so it never reaches the server and takes no number.
        Events.logUserEvent("early", 1);
        Events.init(app);
        login(server);
        Events.logAd("max", "reward", "unit", "video", "shown", 0.5f);
        // An event with an empty name is dropped without using an id, so "level" gets 2 right
        // after "shown" at 1.
        Events.logUserEvent("", 1);
        Events.logUserEvent("level", 2);
        Events.logUserStatus("vip", "1");
        Events.log("shop", Collections.singletonMap("item", "sword"));
        assertEquals(List.of("1 shown", "2 level", "3 vip", "4 shop"), received(server, 4));

        server.stop();
        // The server is gone, so this batch fails and is put back in the queue with its id 5 kept.
        Events.logUserEvent("lost", 1);
        awaitLog("appsflyer_EventReport", "put event list back");
        ReportServer next = new ReportServer(0);
        try {
            login(next);
            Events.logUserEvent("later", 1);
            // After logging in to a new server, the kept batch goes first as 5, and the next event
            // continues at 6.
            assertEquals(List.of("5 lost", "6 later"), received(next, 2));
        } finally {
            next.stop();
        }
    }

    @Test
    public void usedIdsAreDroppedAndTheEventsRenumbered() throws Exception {
        Events.init(app);
        login(server);
        Events.logUserEvent("first", 1);
        received(server, 1);
        // another install with the same uid takes ids up to 50
        EventPrefs.postHttp("http://127.0.0.1:" + server.port() + "/report_client_events",
                "{\"uid\":\"u1\",\"msgid\":50,\"events\":[{\"evid\":50,\"data\":{\"event\":\"other\"}}]}");
        // Would have been id 2, below ids already used on the server, so its post fails.
        Events.logUserEvent("refused", 1);
        awaitLog("appsflyer_EventReport", "postEvent[error]");
        Events.logUserEvent("again", 1);
        // After the failure the SDK renumbers from past the server's highest id: 50 becomes 51 for
        // "refused" and 52 for "again".
        assertEquals(List.of("1 first", "50 other", "51 refused", "52 again"), received(server, 4));
    }

    @Test
    public void eventsQueuedWithoutNetworkGoOutWhenItIsBack() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the SDK holds events rather than posting them.
        shadowOf(manager).setActiveNetworkInfo(null);
        Events.init(app);
        login(server);
        Events.logUserEvent("offline", 1);
        // Gives the sender time to post by mistake; the server must still have received nothing.
        Thread.sleep(300);
        assertEquals(0, server.events().size());
        shadowOf(manager).setActiveNetworkInfo(network);
        // The connectivity broadcast, once the main looper runs it, makes the SDK send the held
        // event.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1 offline"), received(server, 1));
    }
}
