/*
 * Application subclass that sets up app-wide services when the process starts. onCreate first
 * stores itself in the static instance that getInstance returns. It then builds an ad timing
 * configuration from interstitial, open-ad, splash and banner settings, with defaults for anything
 * left null, gives it to the AdSdkManager singleton, and queues that manager's init and config
 * tasks on the shared TaskExecutor. If the manager already reports its config ready, the open-ad
 * manager starts at once; otherwise a load callback is installed so config can load later. Last,
 * it sets up analytics, restores the saved storage folder index and gives DialogPresenter its
 * default dialog config.
 */
package com.renbevia.msg.photo.recovery;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.renbevia.msg.photo.recovery.ui.activity.SplashActivity;

import java.util.Arrays;

import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityLifecycleListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdBlockPolicy;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdConfig;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdFallbackConfig;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdPolicyConfig;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdPreloadCallback;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdPreloadConfig;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdRequestData;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdSdkConfigTask;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdSdkInitTask;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdSdkManager;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdShowCallback;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdSizeUtils;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdTimingConfig;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdUnitIds;
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppOpenManager;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppState;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils;
import obnenia.deletedphotos.recover.deleted.message.ui.view.BannerAdConfig;
import kotlinx.coroutines.CoroutineScope;
import obnenia.deletedphotos.recover.deleted.message.ui.view.CryptoUtils;
import obnenia.deletedphotos.recover.deleted.message.ui.view.DefaultAdListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.DefaultIconStyle;
import obnenia.deletedphotos.recover.deleted.message.ui.view.DefaultTextStyle;
import obnenia.deletedphotos.recover.deleted.message.ui.view.DefaultTypeImpl;
import obnenia.deletedphotos.recover.deleted.message.ui.view.DialogConfig;
import obnenia.deletedphotos.recover.deleted.message.ui.view.DialogPresenter;
import obnenia.deletedphotos.recover.deleted.message.ui.view.InterstitialAdConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import obnenia.deletedphotos.recover.deleted.message.ui.view.NetworkChecker;
import obnenia.deletedphotos.recover.deleted.message.ui.view.NoOpCallback;
import obnenia.deletedphotos.recover.deleted.message.ui.view.OverlayConfig;
import obnenia.deletedphotos.recover.deleted.message.ui.view.SdkLoadCallback;
import obnenia.deletedphotos.recover.deleted.message.ui.view.SplashAdConfig;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StoragePaths;
import obnenia.deletedphotos.recover.deleted.message.ui.view.TaskExecutor;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppFolderSelector;

public final class RecoveryApp extends AppState {
    public static final RecoveryApp Companion = null;

    @SuppressLint("StaticFieldLeak")
    public static RecoveryApp instance;

    /**
     * Built on first access from ComponentFactory.INSTANCE, so every reader shares one
     * CoroutineScope instead of each creating its own.
     */
    public static final Lazy<CoroutineScope> sharedComponent = LazyKt.lazy(ComponentFactory.INSTANCE);

    public static String tag = "TAG_TEST";

    /**
     * Returns the application stored in onCreate. Before that it throws an uninitialized-property
     * exception naming sInstance, so the referral views' static blocks, which call this, must not
     * run until onCreate has.
     */
    public static final RecoveryApp getInstance() {
        RecoveryApp recoveryApp = instance;
        if (recoveryApp != null) {
            return recoveryApp;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sInstance");
        // Never reached, since the call above always throws. It only gives the method an ending
        // that satisfies Java's return rules.
        throw null;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs right after the base context is attached, so classes in secondary dex files can be
        // loaded before onCreate needs them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, so anything started below can already call getInstance.
        instance = this;
        // The builder fields collected here are frozen into an AdTimingConfig further down: test
        // mode off, a 5000 ms timeout and a 6000 ms maximum wait.
        AdTimingConfig.AdTimingEntry timingBuilder = new AdTimingConfig.AdTimingEntry();
        timingBuilder.testMode = false;
        timingBuilder.timeoutMillis = 5000;
        timingBuilder.maxWaitMillis = 6000L;
        InterstitialAdConfig interstitialConfig = new InterstitialAdConfig();
        interstitialConfig.adUnitId = AdUnitIds.interstitialId;
        interstitialConfig.maxCount = 1;
        timingBuilder.interstitialConfig = interstitialConfig;
        AdConfig adConfig = new AdConfig();
        adConfig.adUnitId = AdUnitIds.openAdId;
        // The open ad is tied to the OpenAd_Switch key. It shows the welcome layout for 1000 ms,
        // over the background layout, in a translucent full-screen theme.
        adConfig.switchKey = "OpenAd_Switch";
        adConfig.welcomeLayout = R.layout.dialog_welcome;
        adConfig.backgroundLayout = R.layout.dialog_openad_background;
        adConfig.welcomeDuration = 1000L;
        adConfig.dialogTheme = android.R.style.Theme_Translucent_NoTitleBar_Fullscreen;
        adConfig.blockPolicy = new AdBlockPolicy();
        adConfig.showCallback = new AdShowCallback();
        adConfig.preloadCallback = new AdPreloadCallback();
        Class[] openAdExcluded = {SplashActivity.class};
        // Calling removeAll before addAll keeps SplashActivity in the excluded list exactly once,
        // even if the list already held it.
        adConfig.excludedActivities.removeAll(Arrays.asList(openAdExcluded));
        adConfig.excludedActivities.addAll(Arrays.asList(openAdExcluded));
        timingBuilder.openAdConfig = adConfig;
        SplashAdConfig splashConfig = new SplashAdConfig();
        splashConfig.adUnitId = AdUnitIds.splashId;
        Class[] splashExcluded = {SplashActivity.class};
        splashConfig.excludedActivities.removeAll(Arrays.asList(splashExcluded));
        splashConfig.excludedActivities.addAll(Arrays.asList(splashExcluded));
        timingBuilder.splashConfig = splashConfig;
        BannerAdConfig bannerConfig = new BannerAdConfig();
        bannerConfig.enabled = true;
        // A single banner request that pairs the banner unit id with the adaptive size constant.
        AdRequestData[] bannerRequests = {new AdRequestData(AdUnitIds.bannerId, AdSizeUtils.ADAPTIVE)};
        bannerConfig.requests.addAll(Arrays.asList(bannerRequests));
        timingBuilder.bannerConfig = bannerConfig;
        timingBuilder.adListener = new DefaultAdListener();
        // Fill in defaults for any config that was not set
        if (timingBuilder.splashConfig == null) {
            timingBuilder.splashConfig = new SplashAdConfig();
        }
        if (timingBuilder.interstitialConfig == null) {
            timingBuilder.interstitialConfig = new InterstitialAdConfig();
        }
        if (timingBuilder.openAdConfig == null) {
            timingBuilder.openAdConfig = new AdConfig();
        }
        // Fallback, policy, preload and overlay configs are not assigned above. Unless the entry
        // starts them non-null, these branches are what supply them.
        if (timingBuilder.fallbackConfig == null) {
            timingBuilder.fallbackConfig = new AdFallbackConfig();
        }
        if (timingBuilder.policyConfig == null) {
            timingBuilder.policyConfig = new AdPolicyConfig();
        }
        if (timingBuilder.bannerConfig == null) {
            timingBuilder.bannerConfig = new BannerAdConfig();
        }
        if (timingBuilder.preloadConfig == null) {
            timingBuilder.preloadConfig = new AdPreloadConfig();
        }
        if (timingBuilder.overlayConfig == null) {
            timingBuilder.overlayConfig = new OverlayConfig();
        }
        if (timingBuilder.timeoutMillis < 0) {
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            timingBuilder.timeoutMillis = 3000;
        }
        // Snapshot of the builder; from here on the ad manager reads this config, not the builder.
        AdTimingConfig config = new AdTimingConfig(timingBuilder, null);
        AdSdkManager adSdkManager = AdSdkManager.INSTANCE;
        // Clears the started flag and points the singleton at this application and the new config
        // before either background task is queued.
        adSdkManager.started.set(false);
        adSdkManager.application = this;
        adSdkManager.config = config;
        // getAndSet(true) lets the listener register only once per process. The first call sees
        // false and adds it; any later call sees true and skips it.
        if (!adSdkManager.callbacksRegistered.getAndSet(true)) {
            ActivityLifecycleListener activityLifecycleCallbacks = new ActivityLifecycleListener();
            lifecycleCallbacks.add(activityLifecycleCallbacks);
        }
        adSdkManager.prepare();
        if (!adSdkManager.callbacksRegistered.getAndSet(true)) {
            ActivityLifecycleListener activityLifecycleCallbacks = new ActivityLifecycleListener();
            lifecycleCallbacks.add(activityLifecycleCallbacks);
        }
        // SDK init and config loading are handed to TaskExecutor's executor as tasks rather than
        // run inline in onCreate.
        TaskExecutor.getInstance().executor.execute(new AdSdkInitTask(adSdkManager, this));
        adSdkManager.prepare();
        TaskExecutor.getInstance().executor.execute(new AdSdkConfigTask(adSdkManager, this));
        boolean z = true;
        // When configReady is already true, the open-ad manager starts now with the current
        // open-ad settings, and z becomes false, which skips the deferred path. z stays true only
        // while the config is not ready.
        if (adSdkManager.configReady.get()) {
            AppOpenManager.INSTANCE.init(this, adSdkManager.currentSettings().openAdSettings);
            z = false;
        }
        if (z) {
            // The callback is stored on the manager and also passed to loadConfig, so a later load
            // can report back through it.
            SdkLoadCallback loadCallback = (SdkLoadCallback) (adSdkManager.loadCallback = new SdkLoadCallback(adSdkManager, null, this));
            if (adSdkManager.config.remoteSettings != null) {
                adSdkManager.applySettings();
                // Loads config now unless lazy loading is on and the device is connected. For
                // example, lazyLoad true while online skips the call, but lazyLoad true while
                // offline still makes it.
                if (!adSdkManager.config.remoteSettings.lazyLoad || !NetworkChecker.isConnected(this)) {
                    adSdkManager.loadConfig(this, null, loadCallback);
                }
            }
        }
        Context previousContext = Analytics.context;
        UMConfigure.setLogEnabled(false);
        Analytics.debug = false;
        MobclickAgent.PageMode mode = MobclickAgent.PageMode.AUTO;
        Analytics.context = this;
        String appKey = Analytics.debug ? "UMENG_APP_KEY" : "";
        UMConfigure.init(this, appKey, "", 1, "");
        MobclickAgent.setPageCollectionMode(mode);
        // Restores the folder index saved under current_position, defaulting to 0. An index at or
        // past the length of whatsappPackages wraps to 0; for example, a saved 3 with 3 entries
        // becomes 0.
        int savedPosition = AppUtils.getIntPref(this, "current_position", 0);
        StoragePaths.pathCounter = savedPosition;
        if (savedPosition >= StoragePaths.whatsappPackages.length) {
            StoragePaths.pathCounter = 0;
        }
        // Applies the restored, range-checked index.
        AppFolderSelector.select(StoragePaths.pathCounter);
        DialogPresenter dialogPresenter = DialogPresenter.INSTANCE;
        // The dialog builder gets default icon, text and type styles and a no-op callback before
        // DialogPresenter receives the built config.
        DialogConfig.Builder dialogBuilder = new DialogConfig.Builder();
        dialogBuilder.iconStyle = new DefaultIconStyle();
        dialogBuilder.textStyle = new DefaultTextStyle();
        dialogBuilder.type = new DefaultTypeImpl();
        dialogBuilder.callback = new NoOpCallback();
        dialogPresenter.config = new DialogConfig(dialogBuilder, null);
    }
}
