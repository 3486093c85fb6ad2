/*
 * Hosts the Unity player as the full-screen content of an Android activity. It forwards lifecycle,
 * input, focus, configuration and memory events to the player and reports each lifecycle stage
 * name to Unity through UnitySendMessage. onCreate runs a fixed startup order: launch analytics,
 * network listening, ad setup, creating the player, and a splash that hides itself after ten
 * seconds, with directorInitSuccess set last. The public slash_ methods are what Unity scripts
 * call: they return device and app facts, record analytics, keep values in PrefsStore, encrypt and
 * decrypt strings, and drive interstitial, video, banner and offer wall ads. Work that touches
 * views or ad objects is posted to the UI thread, so it takes effect after the call returns.
 */
package com.tordarel.bonus.slash;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.adjust.sdk.Adjust;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import adconfig.AdConfig;
import adconfig.AdInitializer;
import adconfig.AdLimitConfig;
import adconfig.AdSdkInitializer;
import ads.BannerAdModule;
import ads.VideoAdModule;
import banner.BannerViewRegistry;
import crypto.CryptoHelper;
import interstitial.InterstitialAdManager;
import listener.NetworkChangeListener;
import network.NetworkStateManager;
import offerwall.OfferWallModule;
import session.SessionTracker;
import splash.SplashPageHelper;
import strings.StringResolver;
import utils.AnalyticsEvents;
import utils.NetworkUtils;
import utils.PrefsStore;
import utils.VibrationHelper;

import java.util.Locale;
import java.util.Map;

public class UnityPlayerActivity extends Activity {
    /**
     * Created in onCreate; every lifecycle and input override below uses it without a null check,
     * so it must be set before any of them runs.
     */
    protected UnityPlayer mUnityPlayer;//用户Unity与上层调用类
    /**
     * Log tag for this activity's debug lines, resolved once when the instance is constructed.
     */
    private String TAG = StringResolver.decode(new byte[]{}, "");

    /**
     * Created in initNetWork; onDestroy passes it to unregisterReceiver only when it is non-null.
     */
    public SlashNetworkChangedReceiver slashNetworkChangedReceiver;


    /**
     * Created lazily on the UI thread by the first slash_sendUID call; the offer wall open methods
     * do nothing while it is null.
     */
    private OfferWallModule mOfferWall;

    /**
     * Built in initAd and rebuilt by resetAdConfig; slash_isPreLoadVideoAdSuccess checks it for
     * null before use.
     */
    private VideoAdModule videoAdModule;

    /**
     * Non-null only while a banner is shown: slash_showBannerAdView replaces it, and
     * slash_hideBannerAdView and resetAdConfig destroy it and set it to null.
     */
    private BannerAdModule bannerAdModule;

    /**
     * Static, so its value is shared by all instances; set true at the end of onCreate and again
     * by slash_directorInitSuccess, and never set back to false in this class.
     */
    public static boolean directorInitSuccess = false;
    /**
     * Remembers that a banner was requested, so resetAdConfig can show a new one after destroying
     * the old module.
     */
    private boolean isShowingBanner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // Stores an integer zero under this preference key on every create, overwriting whatever
        // value the key held.
        PrefsStore.put(App.instance, StringResolver.decode(new byte[]{}, ""), 0);

        // 记录第一次启动
        calculateLauncherPage();
        // Launch recording runs after calculateLauncherPage has sent its first-launch or
        // later-launch event.
        SplashPageHelper.recordLaunch(this, StringResolver.decode(new byte[]{}, ""));

        //initSDK
        NetworkStateManager.register(this);
        initLogin();
        initAccountCheck();

        // Handles the intent that started the activity; intents that arrive while it is running
        // come through onNewIntent.
        receiverPushMessage(getIntent());
        initNetWork();
        initFireBase();

        // 创建Unity全屏画面
        mUnityPlayer = new UnityPlayer(this);
        // The player view becomes the whole window content, and requestFocus lets it receive key
        // input at once.
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        //设置UID
        App.UID = PrefsStore.getString(this, StringResolver.decode(new byte[]{}, ""), "");

        // Ads are set up after the player exists and after App.UID has been restored from
        // preferences.
        initAd();

        // Splash Page
        SplashManager.getInstance().attach(this, mUnityPlayer);
        // Fallback so the splash goes away after 10 000 ms even if Unity never calls
        // slash_hideSplashPage; if Unity does call it, SplashManager.hide runs twice.
        mUnityPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashManager.getInstance().hide();
            }
        }, 10_000L);

        statisticsOsArch();
        initFBEvent();

        // Set only after every earlier startup step has returned without throwing.
        directorInitSuccess = true;
    }

    /**
     * 初始化网络广告
     */
    private void initAd() {
        // Order matters: the SDKs are set up first, then AdConfig.load fills AdConfig.videoAdId,
        // which the VideoAdModule constructor below reads.
        AdInitializer.initialize(this);

        // 初始化广告SDK
        AdSdkInitializer.init(this);

        // 初始化广告配置
        AdConfig.load(this);

        // 初始化视频广告
        videoAdModule = new VideoAdModule(this, AdConfig.videoAdId);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this intent rather than the one that
        // launched the activity.
        setIntent(intent);
        receiverPushMessage(intent);
    }

    // 统计当前环境
    private void statisticsOsArch() {
        // Starts from a default label, switches to another when the device reports at least one
        // 64-bit ABI (checked only on API 21 and later, where SUPPORTED_64_BIT_ABIS exists), uses
        // a third label if that check throws, then appends Build.MODEL when it is non-empty and
        // sends the result as one event parameter.
        String deviceABI = StringResolver.decode(new byte[]{}, "");
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                if(Build.SUPPORTED_64_BIT_ABIS.length > 0) {
                    deviceABI = StringResolver.decode(new byte[]{}, "");
                }
            }

        } catch (Exception ignore) {
            deviceABI = StringResolver.decode(new byte[]{}, "");
        }

        if(!TextUtils.isEmpty(Build.MODEL)) {
            deviceABI += "" + Build.MODEL;
        }

        AnalyticsEvents.onEvent(this, StringResolver.decode(new byte[]{}, ""), deviceABI);
    }

    private void receiverPushMessage(Intent intent) {
        // When the extra is absent getStringExtra returns null and nothing is logged.
        String message = intent.getStringExtra(StringResolver.decode(new byte[]{}, ""));
        if (message != null) {
            Log.d(TAG, StringResolver.decode(new byte[]{}, "") + message);
        }
    }


    //net init
    private void initNetWork() {
        slashNetworkChangedReceiver = new SlashNetworkChangedReceiver(this);
        // Each network type change is passed to Unity as a string message, so the Unity side
        // learns the new type without polling.
        NetworkStateManager.addListener(new NetworkChangeListener() {
            @Override
            public void onNetworkChanged(String type) {
                UnityPlayer.UnitySendMessage(StringResolver.decode(new byte[]{}, ""),
                        StringResolver.decode(new byte[]{}, ""), type);
            }
        });
    }

    private void initLogin() {
    }



    private void initFireBase() {
    }

    @Override
    protected void onDestroy() {
        // Unity is told about destruction before quit, while the player can still receive
        // messages.
        unityOnLifecycle(StringResolver.decode(new byte[]{}, ""));

        mUnityPlayer.quit();
        super.onDestroy();
        if (slashNetworkChangedReceiver != null) {
            unregisterReceiver(slashNetworkChangedReceiver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unity gets the pause message before the player pauses; onResume uses the reverse order,
        // resuming the player first and then sending the message.
        unityOnLifecycle(StringResolver.decode(new byte[]{}, ""));
        mUnityPlayer.pause();
        SessionTracker.onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SessionTracker.onResume(this);
        mUnityPlayer.resume();
        unityOnLifecycle(StringResolver.decode(new byte[]{}, ""));
        MobclickAgent.onResume(this);
        calculateOnResume();
        // Inside this branch hasPending() is true, so Unity receives the text "true", and
        // PendingCallback.recycle is called right after the message is sent.
        if (PendingCallback.hasPending()) {
            UnityPlayer.UnitySendMessage(StringResolver.decode(new byte[]{}, ""),
                    StringResolver.decode(new byte[]{}, ""),
                    String.valueOf(PendingCallback.hasPending()));
            PendingCallback.recycle();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start and stop follow the same pattern: the superclass runs first, then Unity is told
        // the stage name, then the player itself starts or stops.
        unityOnLifecycle(StringResolver.decode(new byte[]{}, ""));
        mUnityPlayer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unityOnLifecycle(StringResolver.decode(new byte[]{}, ""));
        mUnityPlayer.stop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical level while running is passed to the player; other trim levels reach
        // the superclass alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events, which carry repeated keys or character strings, go straight to
        // the player; all others take the normal path, which ends in onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // super.onKeyUp is never called, so the activity's default key handling does not run for
        // key releases; onKeyDown works the same way.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    // 处理触屏事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch and generic motion events both return the player's result without calling the
        // superclass.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    public void calculateLauncherPage() {
        // The flag defaults to true, so on the first launch the first event is sent and the flag
        // is stored as false; every later launch sends the other event.
        if (PrefsStore.getBoolean(this, StringResolver.decode(new byte[]{}, ""), true)) {
            AnalyticsEvents.onEvent(this, StringResolver.decode(new byte[]{}, ""));
            PrefsStore.put(this, StringResolver.decode(new byte[]{}, ""), false);
        } else {
            AnalyticsEvents.onEvent(this, StringResolver.decode(new byte[]{}, ""));
        }
    }

    public void calculateOnResume() {
        // Same first-time pattern with its own flag: the event is sent on the first resume the app
        // records, then never again.
        if (PrefsStore.getBoolean(this, StringResolver.decode(new byte[]{}, ""), true)) {
            AnalyticsEvents.onEvent(this, StringResolver.decode(new byte[]{}, ""));
            PrefsStore.put(this, StringResolver.decode(new byte[]{}, ""), false);
        }
    }

    /**
     * Every lifecycle stage goes to one Unity object and method, with the stage name as the
     * message argument.
     */
    public void unityOnLifecycle(String method) {
        UnityPlayer.UnitySendMessage(StringResolver.decode(new byte[]{}, ""),
                StringResolver.decode(new byte[]{}, ""), method);
    }

    //初始化账号检测
    private void initAccountCheck() {
        Log.v(TAG, StringResolver.decode(new byte[]{}, ""));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The old video module is recycled before a new one is built from the current
     * AdConfig.videoAdId and preloaded at once. The banner module is destroyed and all registered
     * banner views removed; if a banner was showing, slash_showBannerAdView posts the creation of
     * a new BannerAdModule to the UI thread.
     */
    public void resetAdConfig() {

        if (videoAdModule != null) {
            videoAdModule.recycle();
            videoAdModule = null;
        }
        videoAdModule = new VideoAdModule(this, AdConfig.videoAdId);
        videoAdModule.preload(AdConfig.videoAdId);

        if (bannerAdModule != null) {
            bannerAdModule.onDestroy();
            bannerAdModule = null;
        }
        BannerViewRegistry.getInstance().removeAll();
        if (isShowingBanner) {
            slash_showBannerAdView();
        }
    }

    //获取当前是否联网
    public boolean slash_isNetworkAvailable() {
        // Answered on the calling thread, unlike the methods that post work to the UI thread.
        return NetworkUtils.isNetworkAvailable(this);
    }


    public int slash_ver_code() {
        return AppUtils.getVersionCode();
    }

    public String slash_pg() {
        return StringResolver.decode(new byte[]{}, "");
    }

    public boolean slash_debug() {
        return AppUtils.isDebug();
    }

    public String slash_lang() {
        return AppUtils.getLanguage();
    }

    public String slash_ver() {
        // Logs the version name at error level before returning it, reading it from AppUtils
        // twice.
        Log.e(TAG, AppUtils.getVersionName());
        return AppUtils.getVersionName();
    }


    public String slash_dev_fac() {
        return AppUtils.getDeviceManufacturer();
    }

    public String slash_channel() {
        return AppUtils.getChannel();
    }

    public String slash_imsi() {
        // Always returns an empty string.
        return "";
    }

    public int slash_sdk_int() {
        return AppUtils.getSdkInt();
    }

    public String slash_dev_model() {
        return AppUtils.getDeviceModel();
    }


    public String slash_network() {
        return AppUtils.getNetworkType();
    }

    public boolean slash_isRoot() {
        return AppUtils.isRoot();
    }

    public String slash_os_ver() {
        return AppUtils.getOsVersion();
    }

    // 获取是否开启代理
    public boolean slash_isProxy() {
        return AppUtils.isProxy();
    }

    public boolean slash_isVPN() {
        return AppUtils.isVpn();
    }

    // umid
    public String slash_umid() {
        return AppUtils.getUmid();
    }

    //获取aid
    public String slash_aid() {
        // Priority: the stored value from slash_idfa, then the Adjust ad ID, then the AppUtils
        // fallback. For example, an empty stored value and a non-empty Adjust ID return the Adjust
        // ID; TextUtils.isEmpty treats null as empty.
        String idfa = slash_idfa();
        String aid = Adjust.getAdid();
        if (!TextUtils.isEmpty(idfa)) {
            return idfa;
        } else if (!TextUtils.isEmpty(aid)) {
            return aid;
        }
        return AppUtils.getFallbackAid();
    }

    /**
     * 返回连网的hashcode
     */
    public String slash_hash() {
        String hash;
        // While the readiness check is false the result is an empty string and getHash is not
        // called.
        if (AppUtils.isFirebaseReady()) {
            hash = AppUtils.getHash();
        } else {
            hash = "";
        }
        return hash;
    }

    public String slash_getCountry() {
        // Country code of the default locale; it can be empty when the locale has no country.
        return Locale.getDefault().getCountry();
    }

    /**
     * 引擎初始化成功回调
     */
    public void slash_directorInitSuccess() {
        // Lets Unity set the same static flag that onCreate sets.
        directorInitSuccess = true;
    }

    //获取钥匙
    public String slash_getFirebaseToken() {
        // When ready, returns the stored value, or an empty string if none was saved; otherwise
        // returns a string from StringResolver.
        if (AppUtils.isFirebaseReady()) {
            return PrefsStore.getString(this, StringResolver.decode(new byte[]{}, ""), "");
        } else {
            return StringResolver.decode(new byte[]{}, "");
        }
    }


    /**
     * 获取AfAdWords
     */
    public String slash_getAdWords() {
        return PrefsStore.getString(this, StringResolver.decode(new byte[]{}, ""), "");
    }

    /**
     * 清理广叶
     */
    public void slash_clearAdWords() {
        // Overwrites the key with an empty string instead of removing it, so slash_getAdWords
        // returns an empty string afterwards.
        PrefsStore.putString(this, StringResolver.decode(new byte[]{}, ""), "");
    }


    /**
     * 提供调用反馈
     */
    public void slash_feedback(final String tag) {
        // Runs on the UI thread because it starts email UI; the subject and text come from string
        // resources, and the current App.INVITE_CODE is passed along.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.sendFeedbackEmail(UnityPlayerActivity.this, AppConstants.FEEDBACK_EMAIL,
                        R.string.feedback_subject, UnityPlayerActivity.this.getString(R.string.feedback_text), App.INVITE_CODE, "");
            }
        });
    }

    public void slash_copy(String label, String data) {
        AppUtils.copyText(label, data);
    }

    public void slash_share(String content) {
        AppUtils.share(content);
    }

    /**
     * 用于显示Toast
     */
    public void slash_toast(String text) {
        AppUtils.showToast(text);
    }

    /**
     * 用于社区登入
     */
    public void slash_onProfileSignIn(String text) {
        // Keeps the raw text as App.INVITE_CODE, which slash_feedback later sends, but signs in
        // with its String.hashCode() as a decimal string; for example "abc" signs in as "96354". A
        // null text throws NullPointerException.
        App.INVITE_CODE = text;
        MobclickAgent.onProfileSignIn(String.valueOf(text.hashCode()));
    }

    public void slash_onEvent(String eventId) {
        AnalyticsEvents.onEvent(this, eventId);
    }

    public void slash_onEventParam(String eventId, String param) {
        AnalyticsEvents.onEvent(this, eventId, param);
    }

    public void slash_onEvent(String eventId, Map<String, String> params) {
        AnalyticsEvents.onEvent(this, eventId, params);
    }

    public void slash_onEventValue(String eventId, int value) {
        // Sent with a null parameter map and the integer as the event value.
        AnalyticsEvents.onEventValue(this, eventId, null, value);
    }

    public void slash_openAppInGooglePlay() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // slash_openAppInGooglePlay and slash_rateStar both open the store page for this
                // package name.
                AppUtils.openAppStore(getPackageName());
            }
        });
    }

    public void slash_updateApp(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.updateApp(url);
            }
        });
    }

    public void slash_rateStar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.openAppStore(getPackageName());
            }
        });
    }

    public void slash_setAdConfig(String data) {
        Log.d(TAG, StringResolver.decode(new byte[]{}, "") + data);

    }

    public void slash_setAdLimitConfig(final String config) {
        Log.d(TAG, StringResolver.decode(new byte[]{}, "") + config);
        // The config is applied on the UI thread, so AdLimitConfig sees it only after this method
        // returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdLimitConfig.setConfig(config);
            }
        });
    }
    // --------------------插屏广告----------------------------------

    /**
     * 设置展示插屏广告的时间间隔
     * @param interval 插屏展示的间隔
     */
    public void slash_setIntstitlAdInterval(final int interval) {
        Log.d(TAG, StringResolver.decode(new byte[]{}, "") + interval);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread, like the other interstitial calls except the loaded
                // check below.
                InterstitialAdManager.setInterval(interval);
            }
        });
    }

    /**
     * 预下载插屏广告
     */
    public void slash_preLoadInterstitialAd(final String tag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InterstitialAdManager.preload(StringResolver.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * 是否预下载成功插屏广告
     * @return 是否下载成功
     */
    public boolean slash_isPreLoadIntersititialAd(String tag) {
        Log.d(TAG, StringResolver.decode(new byte[]{}, "") + tag);

        // Checked at once on the calling thread, while preload and show are posted to the UI
        // thread.
        return InterstitialAdManager.isLoaded(StringResolver.decode(new byte[]{}, ""));
    }

    /**
     * 展示插屏广告
     */
    public void slash_showInterstitialAd(final String tag) {
        Log.d(TAG, StringResolver.decode(new byte[]{}, "") + tag);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When no ad is loaded, nothing is shown and Unity gets no callback from this
                // method.
                if (InterstitialAdManager.isLoaded(StringResolver.decode(new byte[]{}, ""))) {
                    InterstitialAdManager.show(StringResolver.decode(new byte[]{}, ""));
                }
            }
        });
    }


    // --------------------Video Ads---------------------------------
    /**
     * 预下载视频广告
     */
    public void slash_preLoadVideoAd(final String ignored) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoAdModule.preload(StringResolver.decode(new byte[]{}, ""));
            }
        });
    }

    /**
     * 是否预下载成功视频广告
     */
    public boolean slash_isPreLoadVideoAdSuccess(String ignored) {
        // The null check lets an early query return false instead of throwing.
        return videoAdModule != null && videoAdModule.isReady(StringResolver.decode(new byte[]{}, ""));
    }

    /**
     * 展示视频广告
     */
    public void slash_showVideoAd(final String key) {
        Log.d(TAG, StringResolver.decode(new byte[]{}, "") + key);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When no video is ready, Unity is told at once with the caller's key, so its
                // script can react without waiting for an ad callback.
                if (videoAdModule.isReady(StringResolver.decode(new byte[]{}, ""))) {
                    videoAdModule.show(StringResolver.decode(new byte[]{}, ""));
                } else {
                    UnityPlayer.UnitySendMessage(StringResolver.decode(new byte[]{}, ""),
                            StringResolver.decode(new byte[]{}, ""), key);
                }
            }
        });
    }

    //  设置UID
    public void slash_sendUID(String uid) {
        Log.d(TAG, StringResolver.decode(new byte[]{}, "") + uid);

        // The UID is set in memory and saved under the preference key onCreate reads at startup.
        // The offer wall module is created and initialized only on the first call; later UIDs
        // update App.UID but reuse the existing module.
        runOnUiThread(() -> {
            App.UID = uid;
            PrefsStore.putString(this, StringResolver.decode(new byte[]{}, ""), uid);
            if (mOfferWall == null) {
                mOfferWall = new OfferWallModule(this);
                mOfferWall.init();
            }
        });
    }

    public void slash_openFyber() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing until slash_sendUID has created the offer wall module; the two
                // methods below use the same guard.
                if(mOfferWall != null) {
                    Log.d(TAG, StringResolver.decode(new byte[]{}, ""));
                    mOfferWall.openFyber();
                }
            }
        });
    }

    public void slash_openIronsource() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mOfferWall != null) {
                    Log.d(TAG, StringResolver.decode(new byte[]{}, ""));
                    mOfferWall.openIronsource();
                }
            }
        });
    }

    public void slash_openTayjor() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mOfferWall != null) {
                    Log.d(TAG, StringResolver.decode(new byte[]{}, ""));
                    mOfferWall.openTapjoy();
                }
            }
        });
    }

    public void slash_showBannerAdView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any existing module is destroyed before a new one replaces it, so at most one
                // banner module exists; the flag ends true either way.
                if (bannerAdModule != null) {
                    bannerAdModule.onDestroy();
                    isShowingBanner = false;
                }
                bannerAdModule = new BannerAdModule(UnityPlayerActivity.this, mUnityPlayer);
                bannerAdModule.onResume();
                isShowingBanner = true;
            }
        });
    }

    public void slash_hideBannerAdView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hiding when no banner exists leaves the module and the flag unchanged.
                if (bannerAdModule != null) {
                    bannerAdModule.onDestroy();
                    bannerAdModule = null;
                    isShowingBanner = false;
                }
            }
        });

    }

    public void slash_hideSplashPage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Records that the splash was hidden, then hides it; this method and the
                // ten-second timer from onCreate both call SplashManager.hide.
                SplashPageHelper.markHidden(UnityPlayerActivity.this, StringResolver.decode(new byte[]{}, ""));
                SplashManager.getInstance().hide();
            }
        });
    }

    /**
     * 客户端自身加密
     */
    public String slash_encryptedString(String tag, String encryptMessage, String inviteCode) {
        // Works only on API 23 and later; older devices always get an empty string. A non-empty
        // inviteCode is appended after a separator before encryption, and slash_decryptedString
        // expects and strips that same suffix. On failure the result is empty, and the error is
        // logged and reported along with the tag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String encryptedString;
            try {
                if(!TextUtils.isEmpty(inviteCode)) {
                    encryptMessage += StringResolver.decode(new byte[]{}, "") + inviteCode;
                }
                encryptedString = CryptoHelper.getInstance(App.instance).encrypt(encryptMessage, null);
            } catch (Exception e) {
                encryptedString = "";
                Log.e(StringResolver.decode(new byte[]{}, ""),
                        StringResolver.decode(new byte[]{}, "") + tag);
                MobclickAgent.reportError(App.instance, StringResolver.decode(new byte[]{}, "") + tag
                        + StringResolver.decode(new byte[]{}, "") + e.toString());
                e.printStackTrace();
            }
            return encryptedString;
        }
        return "";
    }

    public String slash_decryptedString(String tag, String encryptMessage, String inviteCode) {
        String decryptedString;
        // Null or empty input returns an empty string before any decryption is tried.
        if (TextUtils.isEmpty(encryptMessage)) {
            return "";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                decryptedString = CryptoHelper.getInstance(App.instance).decrypt(encryptMessage, null);
                // With an invite code, the decrypted text must end with the separator plus that
                // code, or the result is empty; if it does, the suffix is cut off. With separator
                // S, "dataSabc" and code "abc" give "data". An empty decrypted text is returned
                // unchanged.
                if(!TextUtils.isEmpty(inviteCode)) {
                    if(!TextUtils.isEmpty(decryptedString)) {
                        String inviteSuffix = StringResolver.decode(new byte[]{}, "") + inviteCode;
                        if(!decryptedString.endsWith(inviteSuffix)) {
                            return "";
                        }
                        // The suffix may also occur earlier in the text; after endsWith has
                        // passed, lastIndexOf finds the trailing copy.
                        int idx = decryptedString.lastIndexOf(inviteSuffix);
                        decryptedString = decryptedString.substring(0, idx);
                    }
                }

            } catch (Exception e) {
                decryptedString = "";
                Log.e(StringResolver.decode(new byte[]{}, ""),
                        StringResolver.decode(new byte[]{}, "") + tag);
                MobclickAgent.reportError(App.instance, StringResolver.decode(new byte[]{}, "") + tag
                        + StringResolver.decode(new byte[]{}, "") + e.toString());
                e.printStackTrace();
            }
            return decryptedString;
        }
        return "";
    }

    /**
     * IDFA / AID
     */
    public String slash_idfa() {
        return PrefsStore.getString(this, StringResolver.decode(new byte[]{}, ""), "");
    }

    // 上报错误客户端
    public void slash_reportError(String message) {
        Log.v(StringResolver.decode(new byte[]{}, ""), message);

        // Only the hash of the last report is stored, so a repeat of the same version and message
        // is skipped only when nothing else was reported in between. For example, A, A, B, A
        // reports A, B, A. Two different messages with equal hashes would also skip a report.
        int hash = (slash_ver_code() + message).hashCode();
        int lastHash = PrefsStore.getInt(App.instance, StringResolver.decode(new byte[]{}, ""), 0);
        if(hash == lastHash) {
            // reported
            return;
        }

        MobclickAgent.reportError(App.instance, message);

        PrefsStore.put(App.instance, StringResolver.decode(new byte[]{}, ""), hash);
    }


    public void slash_clickSubscribeBtn(String productId) {
        runOnUiThread(() -> {
        });
    }

    public void slash_clickInAppBtn(String productId) {
        runOnUiThread(() -> {
        });
    }

    public void slash_queryPurchaseHistory() {
        runOnUiThread(() -> {
        });
    }

    public void slash_openAppInGooglePlayByPg(String pg) {
        // Opens the store page for the given package name rather than for this app.
        runOnUiThread(() -> AppUtils.openAppStore(pg));
    }

    /**
     * 链接打开网页
     */
    public void slash_openWebPage(String url) {
        runOnUiThread(() -> AppUtils.openWebPage(url));
    }

    /**
     * check package whether installed
     */
    public boolean slash_checkAppInstalled(String pkgName) {
        // Answered synchronously on the calling thread.
        return AppUtils.isAppInstalled(pkgName);
    }

    /**
     * 打开App
     */
    public void slash_openApp(String pg) {
        runOnUiThread(() -> AppUtils.openApp(pg));
    }

    public void slash_vibrate(long duration, final int amplitude) {
        // Each call starts a new background thread, so the caller does not wait for the vibration;
        // cancelling runs on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                VibrationHelper.vibrate(UnityPlayerActivity.this, duration, amplitude);
            }
        }).start();
    }

    // 取消震动
    public void slash_virateCancel() {
        runOnUiThread(() -> VibrationHelper.cancel(this));
    }


    private void initFBEvent() {
    }

    public boolean slash_firebaseIsLogin() {
        // Always returns true.
        return true;
    }

    public void slash_firebaseSignOut() {
    }

    public void slash_googleLogin() {
    }

    public void slash_facebookLogin() {
    }

    public void slash_onFBEvent(String eventName) {
    }

    public void slash_onFBEvent(String eventName, String key) {
    }

    public void slash_setPlayerLevel(int level) {
    }

    public void slash_onFBEvent(String eventName, double val1, String val2) {
    }

    public void slash_onFBEvent(String key, double priceVal) {
    }

    public void slash_startLevel(String level) {
    }

    public void slash_failLevel(String level) {
    }

    public void slash_finishLevel(String level) {
    }

    public void slash_accountKitTokenCheck(String authCode) {
    }
}
