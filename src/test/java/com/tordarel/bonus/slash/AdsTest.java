/*
 * Robolectric tests of the ad calls that UnityPlayerActivity exposes to Unity. They cover the
 * interstitial interval, a rewarded video's reward reaching Unity on resume, one banner at a time,
 * per-format show limits, and offer walls opening only after a uid. Each test first resets
 * AdLimitConfig's maps and the interstitial's last show time through reflection, then builds a
 * resumed activity.
 */
package com.tordarel.bonus.slash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import adconfig.AdLimitConfig;
import interstitial.InterstitialAdManager;
import testing.Logs;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity game;

    @Before
    public void launch() throws Exception {
        // Robolectric keeps static fields between tests; start each one as a new process would.
        for (String name : new String[]{"limits", "shows"}) {
            // Both the configured limits and the show counts are emptied, so no limit or count
            // carries over from another test.
            Field counts = AdLimitConfig.class.getDeclaredField(name);
            counts.setAccessible(true);
            ((Map<?, ?>) counts.get(null)).clear();
        }
        Field lastShow = InterstitialAdManager.class.getDeclaredField("lastShowTime");
        lastShow.setAccessible(true);
        // -1 means no show yet, so the first show in a test skips the interval check.
        lastShow.setLong(null, -1);
        // setup() runs create, start and resume.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        game = controller.get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Preloads a video and idles the main looper so the load callback arrives, then reports
     * whether a video is ready.
     */
    private boolean videoReady() {
        game.slash_preLoadVideoAd("");
        idle();
        return game.slash_isPreLoadVideoAdSuccess("");
    }

    @Test
    public void interstitialShowsOnceLoadedAndNotAgainInsideTheInterval() {
        // 30 seconds becomes an interval of 30000 ms.
        game.slash_setIntstitlAdInterval(30);
        assertFalse(game.slash_isPreLoadIntersititialAd("t"));
        game.slash_preLoadInterstitialAd("t");
        idle();
        assertTrue(game.slash_isPreLoadIntersititialAd("t"));
        game.slash_showInterstitialAd("t");
        assertFalse(game.slash_isPreLoadIntersititialAd("t"));
        game.slash_preLoadInterstitialAd("t");
        idle();
        // Loaded again, but only 0 ms after the first show, so this call returns without showing
        // and the count stays 1.
        game.slash_showInterstitialAd("t");
        assertEquals(1, Logs.count("AdNetwork", "show interstitial-unit-1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        game.slash_showInterstitialAd("t");
        assertEquals(2, Logs.count("AdNetwork", "show interstitial-unit-1"));
    }

    @Test
    public void rewardedVideoRewardReachesUnityOnResume() {
        // No video is loaded yet, so Unity receives one message carrying the key.
        game.slash_showVideoAd("key1");
        assertEquals(1, Logs.count("Unity", "(key1)"));
        assertTrue(videoReady());
        game.slash_showVideoAd("key1");
        assertFalse(game.slash_isPreLoadVideoAdSuccess(""));
        // The reward reaches Unity as "(true)" only on resume, and no second message carries the
        // key.
        controller.pause().resume();
        assertEquals(1, Logs.count("Unity", "(true)"));
        assertEquals(1, Logs.count("Unity", "(key1)"));

        // Resetting the ad config loads a new video, so one is ready again after idling.
        game.resetAdConfig();
        idle();
        assertTrue(game.slash_isPreLoadVideoAdSuccess(""));
    }

    @Test
    public void oneBannerAtATime() {
        // Waits out the splash page, so the player view's children hold only banners.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        game.slash_showBannerAdView();
        // The second call requests a banner again but adds no second view.
        game.slash_showBannerAdView();
        assertEquals(1, game.mUnityPlayer.getChildCount());
        assertEquals(2, Logs.count("AdNetwork", "banner banner-unit-1"));
        game.slash_hideBannerAdView();
        assertEquals(0, game.mUnityPlayer.getChildCount());
    }

    @Test
    public void limitStopsAFormatAndBadConfigChangesNothing() {
        game.slash_setAdLimitConfig("{\"video\":1}");
        assertTrue(videoReady());
        game.slash_showVideoAd("k");
        // With a video limit of 1, the one show used it up, so no video counts as ready.
        assertFalse(videoReady());
        // Text that is not JSON leaves the earlier limits in place.
        game.slash_setAdLimitConfig("not json");
        assertFalse(videoReady());
        // The new config replaces the earlier limits; it has no video entry, so video is allowed
        // again.
        game.slash_setAdLimitConfig("{\"interstitial\":3}");
        assertTrue(videoReady());
    }

    @Test
    public void offerWallsOpenForTheUidOnceItIsSent() {
        game.slash_openFyber();
        // Before a uid is sent, opening a wall does nothing.
        assertEquals(0, Logs.count("AdNetwork", "offer wall"));
        game.slash_sendUID("u9");
        // A repeated identical uid sets the offer walls up only once.
        game.slash_sendUID("u9");
        assertEquals(1, Logs.count("AdNetwork", "offer walls set up for u9"));
        game.slash_openFyber();
        game.slash_openIronsource();
        game.slash_openTayjor();
        assertEquals(3, Logs.count("AdNetwork", "opened for u9"));
        // Each open marked a pending callback, and the resume delivers a single "(true)" to Unity.
        controller.pause().resume();
        assertEquals(1, Logs.count("Unity", "(true)"));
    }
}
