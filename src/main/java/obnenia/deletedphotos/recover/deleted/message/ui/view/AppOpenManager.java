/*
 * Manages one app-wide app open ad flow: it loads an AppOpenAd into a per-placement cache, shows
 * it on a given activity, and tries to show it again when the app returns to the foreground.
 * Activity lifecycle callbacks keep weak references to the current and last created activity, and
 * the process lifecycle listener reacts to background and foreground changes. onAppBackground sets
 * isInForeground and posts retryRunnable; the next onAppForeground clears that flag, may ask the
 * config callback to request a show, and posts showAdRunnable, which goes through loadAndShowAd
 * into showAd. Flags such as isShowingAd, isShowPending, retryCount and lastRetryTime are changed
 * from these callbacks and runnables, and only the load bookkeeping runs under lock. init must run
 * first to register the listeners and start the first load.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renbevia.msg.photo.recovery.ui.activity.SplashActivity;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cache access, the lock, load, isAdAvailable and the logging helpers used below come from
 * BaseAdManager; this class adds the app open specific load, show and lifecycle logic.
 */
public class AppOpenManager extends BaseAdManager {
    @SuppressLint("StaticFieldLeak")
    public static final AppOpenManager INSTANCE = new AppOpenManager();
    /**
     * Set true by onAdShowed and reset by init, loadAd, the refusal paths in showAd and
     * onComplete; while true, showAd refuses and the foreground path does not request a show.
     */
    public boolean isShowingAd = false;
    /**
     * Replaced on every activity start and resume and set to null when that activity is destroyed,
     * so it can be null or hold a cleared referent.
     */
    public WeakReference<Activity> currentActivity = null;
    public WeakReference<Activity> lastCreatedActivity = null;
    /**
     * Set true by onAppBackground and cleared by onAppForeground or when the last activity is
     * destroyed; showAdRunnable skips the show if it is true when it runs, and retryRunnable works
     * only while it is true.
     */
    public AtomicBoolean isInForeground = new AtomicBoolean(false);
    /**
     * Multiplier for the retry wait in retryRunnable; starts at 1 and is reset to 1 by init and
     * when the last activity is destroyed.
     */
    public int retryCount = 1;
    public long lastRetryTime = 0;
    public Dialog loadingDialog = null;
    /**
     * Overlay dialog that onLoaded opens before a show that the foreground path requested.
     */
    public Dialog showingDialog = null;
    /**
     * Set when the foreground path calls onAdShowRequested; it makes showAdRunnable wait
     * refreshDelay instead of 100 ms, and it is cleared whenever the show is skipped or completes.
     */
    public boolean isShowPending = false;

    @Override
    public AdConfig getConfig() {
        return AdSdkManager.instance.getAdConfig();
    }

    /**
     * Casts the entry to AdLoadState and the callback to AppOpenAdCacheBase, so callers must pass
     * those types. Under lock it either hands back a cached ad, or parks the callback behind a
     * load that is already running, or marks the placement as loading and starts a new
     * AppOpenAd.load whose outcome goes to AppOpenLoadCallback.
     */
    @Override
    public void loadAd(Context context, AdLifecycleController entry, @Nullable AdLoadCallback callback) {
        AdLoadState loadState = (AdLoadState) entry;
        AppOpenAdCacheBase loadCallback = (AppOpenAdCacheBase) callback;
        // The SDK must be initialized before any config or cache access below.
        AdSdkManager.instance.ensureInitialized();
        if (context == null) {
            if (loadCallback != null) {
                ((AdLoadHolder) loadCallback).fail(null);
            }
            return;
        }
        if (getConfig().listener != null) {
            Objects.requireNonNull(getConfig().listener);
        }
        if (AdSdkManager.instance.isTestMode()) {
            loadState.placement.unitId = StringCodec.decode(new byte[]{}, new byte[]{});
        }
        // Takes the placement timeout from the config's cacheTimeout, with a fixed fallback when
        // no config is present.
        loadState.placement.timeout = (getConfig() == null ? 14040000L : getConfig().cacheTimeout);
        // Only the application context is kept, weakly, so the listener and the load do not hold
        // the caller's activity.
        WeakReference<Context> contextReference = new WeakReference<>(context.getApplicationContext());
        // A load cannot start without a context or a unit id, so the callback is failed at once.
        if (contextReference.get() == null || TextUtils.isEmpty(loadState.placement.unitId)) {
            StringCodec.decode(new byte[]{}, new byte[]{});
            if (loadCallback != null) {
                ((AdLoadHolder) loadCallback).fail(null);
            }
            return;
        }
        // Checking the cache and state and then marking the placement as loading happen as one
        // step, so two callers cannot both start a load for the same placement.
        synchronized (lock) {
            if (!loadState.pending) {
                // A cached ad is only reused when the entry is not pending; a pending entry always
                // forces a fresh load.
                if (hasCachedAd(loadState.placement)) {
                    StringCodec.decode(new byte[]{}, new byte[]{});
                    if (loadCallback != null) {
                        AppOpenAd ad = (AppOpenAd) getAd(loadState.placement);
                        AdLoadHolder adLoadHolder = (AdLoadHolder) loadCallback;
                        // The cached ad is wrapped with result code 2, stored on the holder's
                        // entry, and only then passed to the holder's own callback.
                        AdResultWrapper result = new AdResultWrapper(new AdResultData(2, ad));
                        adLoadHolder.entry.result = result;
                        AdLoadCallback resultCallback = adLoadHolder.callback;
                        if (resultCallback != null) {
                            resultCallback.onLoaded(result);
                        }
                    }
                    return;
                }
                // A load is already running: remember the callback for its result
                if (loadState.placement.state == 0) {
                    StringCodec.decode(new byte[]{}, new byte[]{});
                    // Only one waiter is kept; a second caller during the same load replaces the
                    // first.
                    pendingCallback = loadCallback;
                    return;
                }
            }
            // State 0 marks the placement as loading, which sends later callers into the waiting
            // branch above until the load ends.
            loadState.placement.setState(0);
            loadState.pending = false;
        }
        isShowingAd = false;
        // Drops any scheduled reload of this placement so it cannot race the load started here.
        cancelScheduled(loadState.placement);
        StringCodec.decode(new byte[]{}, new byte[]{});
        if (getConfig().preloadListener != null) {
            Objects.requireNonNull((AdPreloadCallback) getConfig().preloadListener);
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        Objects.requireNonNull(getConfig());
        // HTTP timeout for the request is 60 seconds.
        AdRequest request = builder.setHttpTimeoutMillis(60000).build();
        // Request time is stored on the placement before the load starts.
        loadState.placement.requestedAt = System.currentTimeMillis();
        // The listener from createListener is stored under the placement before the load, so it is
        // already in place when the load callback runs.
        putAd(loadState.placement, createListener(contextReference.get(), loadState, loadCallback));
        // The unit id is trimmed so stray whitespace in config does not break the request.
        AppOpenAd.load(contextReference.get().getApplicationContext(), loadState.placement.unitId.trim(), request, new AppOpenLoadCallback(this, loadState));
    }

    @Override
    public AdEntry createAdRequest(AdPlacement placement, boolean syncCompat) {
        return new AdLoadState(placement, syncCompat);
    }

    @Override
    public int getAdType() {
        return 1;
    }

    /**
     * Resets the show flag and retry backoff, registers both lifecycle hooks, starts the first
     * load without a callback, and installs an AppOpenCallback if the config has none; returns
     * this for chaining.
     */
    public AppOpenManager init(AppState appState, @NonNull AdPlacement entry) {
        isShowingAd = false;
        retryCount = 1;
        lastRetryTime = 0;
        // Unregistering before registering keeps repeated init calls from adding the same
        // callbacks twice.
        appState.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        appState.lifecycleListeners.remove(lifecycleListener);
        appState.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        appState.lifecycleListeners.add(lifecycleListener);
        load(appState.getApplicationContext(), entry, null);
        if (getConfig().callback == null) {
            getConfig().callback = new AppOpenCallback(this);
        }
        return this;
    }

    /**
     * Wraps the caller's callback in one that also logs clicks and shows, opens the overlay on
     * load and reports skip and finish on completion. Type 0 shows at once; type 1 with a dialog
     * either fails when the time window check fails or, with a cached ad, shows the dialog and
     * posts DelayedShowTask after delay; every other case goes straight to showAd.
     */
    public void loadAndShowAd(Activity activity, @NonNull AdRequestConfig adRequestConfig, LoadCallback callback) {
        int adType = adRequestConfig.adType;
        WeakReference<Activity> contextReference = new WeakReference<>(activity);
        LoadCallback internalCallback = new LoadCallback() {
            @Override
            public void onLoaded(@NonNull AdResponse<AppOpenAd> adLoadResponse) {
                // The overlay only opens for a show requested by the foreground path
                // (isShowPending) and when overlayLayout is not -1.
                if (getConfig().callback != null && currentActivity != null && isShowPending) {
                    Activity current = currentActivity.get();
                    AppOpenCallback appCallback = (AppOpenCallback) getConfig().callback;
                    if (!current.isDestroyed() && !current.isFinishing() && appCallback.manager.getConfig().overlayLayout != -1) {
                        appCallback.manager.showingDialog = new AppOpenOverlayDialog(appCallback, appCallback.manager.currentActivity.get(), appCallback.manager.getConfig().overlayStyle);
                        appCallback.manager.showingDialog.setOnShowListener(new OverlayShowListener(appCallback));
                        appCallback.manager.showingDialog.show();
                    }
                }
                if (callback != null) {
                    callback.onLoaded(adLoadResponse);
                }
            }

            @Override
            public void onComplete(boolean success) {
                // Tells the app callback the pending show was skipped and finished; exceptions are
                // caught so the caller still gets onComplete.
                if (getConfig().callback != null && currentActivity != null && isShowPending) {
                    try {
                        ((AppOpenCallback) getConfig().callback).onAdSkipped(currentActivity.get());
                        ((AppOpenCallback) getConfig().callback).onAdFinished(currentActivity.get());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Cleared before branching so the next foreground can request a new show.
                isShowPending = false;
                // Type 2 requests with a dialog report completion after the configured delay
                if (adType == 2 && adRequestConfig.dialog != null && success) {
                    // isShowingAd stays set here; DelayedCompleteTask receives the caller's
                    // callback and the success value to finish later.
                    TaskScheduler.getInstance().handler.postDelayed(new DelayedCompleteTask(this, adRequestConfig, callback, success), adRequestConfig.delay);
                    return;
                }
                // Clearing the flag here allows the next showAd call to go ahead.
                isShowingAd = false;
                if (callback != null) {
                    callback.onComplete(success);
                }
            }

            @Override
            public void onError(AdError2 adError) {
                if (callback != null) {
                    callback.onError(adError);
                }
            }

            @Override
            public void onAdClicked() {
                // Clicks are logged with the placement and placement id before the caller hears of
                // them.
                logClick(AdSdkManager.instance.getContext(), adRequestConfig.placement, adRequestConfig.placementId);
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onAdImpression() {
                if (callback != null) {
                    callback.onAdImpression();
                }
            }

            @Override
            public void onAdShowed() {
                // Set as soon as the ad is on screen, so any further showAd call is refused until
                // completion clears it.
                isShowingAd = true;
                logShown(AdSdkManager.instance.getContext(), adRequestConfig.placement, adRequestConfig.placementId);
                if (callback != null) {
                    callback.onAdShowed();
                }
            }
        };
        if (adType == 0) {
            showAd(contextReference.get(), adRequestConfig, internalCallback);
            return;
        }
        if (adType == 1 && adRequestConfig.dialog != null) {
            // The window check uses the time state minus the request's delay; if it fails, the app
            // callback hears a skip and the caller gets onError(null) then onComplete(false).
            if (!isWithinWindow(getTimeState().time - adRequestConfig.delay)) {
                if (getConfig().callback != null && currentActivity != null) {
                    try {
                        AppOpenCallback appCallback = (AppOpenCallback) getConfig().callback;
                        appCallback.onAdSkipped(currentActivity.get());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                isShowPending = false;
                if (callback != null) {
                    callback.onError(null);
                    callback.onComplete(false);
                    return;
                }
                return;
            }
            // With a cached ad the dialog is shown first, if not already showing, and the real
            // show runs after delay ms with both the wrapped and the original callback.
            if (isAdAvailable(adRequestConfig.placement)) {
                if (!adRequestConfig.dialog.isShowing()) {
                    adRequestConfig.dialog.show();
                }
                TaskScheduler.getInstance().handler.postDelayed(new DelayedShowTask(this, adRequestConfig, contextReference, internalCallback, callback), adRequestConfig.delay);
                return;
            }
        } else if (adType == 2 && adRequestConfig.dialog != null && !isAdAvailable(adRequestConfig.placement)) {
            showAd(contextReference.get(), adRequestConfig, internalCallback);
            return;
        }
        showAd(contextReference.get(), adRequestConfig, internalCallback);
    }

    /**
     * Runs a fixed chain of checks (activity, SDK ready, unit id, no ad already showing, no other
     * full-screen ad, block policy, cached ad), and each failure reports onError(null) and then
     * onComplete(false). On success it reports onLoaded, attaches a content callback and calls
     * show.
     */
    public void showAd(Activity activity, AdRequestConfig adRequestConfig, LoadCallback callback) {
        AdSdkManager.instance.ensureInitialized();
        if (activity == null) {
            isShowingAd = false;
            StringCodec.decode(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onError(null);
                callback.onComplete(false);
                return;
            }
            return;
        }
        if (!isSdkReady()) {
            StringCodec.decode(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onError(null);
                callback.onComplete(false);
                return;
            }
            return;
        }
        if (adRequestConfig.placement == null || TextUtils.isEmpty(adRequestConfig.placement.unitId)) {
            isShowingAd = false;
            StringCodec.decode(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onError(null);
                callback.onComplete(false);
                return;
            }
            return;
        }
        WeakReference<Activity> contextReference = new WeakReference<>(activity);
        // The impression is logged before the showing checks, so it is also counted for attempts
        // refused below.
        logImpression(AdSdkManager.instance.getContext(), adRequestConfig.placement, adRequestConfig.placementId);
        if (isShowingAd) {
            StringCodec.decode(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onError(null);
                callback.onComplete(false);
                return;
            }
            return;
        }
        // AdFlags.showing blocks this ad while another full-screen ad is on screen.
        if (AdFlags.showing) {
            StringCodec.decode(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onError(null);
                callback.onComplete(false);
                return;
            }
            return;
        }
        if (!adRequestConfig.skipBlockCheck && getConfig().blockCallback != null) {
            AdBlockCallback blockCallback = getConfig().blockCallback;
            Activity current = contextReference.get();
            Objects.requireNonNull((AdBlockPolicy) blockCallback);
            // Unless the request skips it, the block check refuses shows over SplashActivity and
            // whenever AdBlockFlags.enabled is false.
            if (current instanceof SplashActivity || !AdBlockFlags.enabled) {
                isShowingAd = false;
                StringCodec.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onError(null);
                    callback.onComplete(false);
                    return;
                }
                return;
            }
        }
        AppOpenAd appOpenAd = (AppOpenAd) getAd(adRequestConfig.placement);
        // A missing or unavailable ad starts a preload so a later attempt can find one, then this
        // attempt fails.
        if (appOpenAd == null || !isAdAvailable(adRequestConfig.placement)) {
            isShowingAd = false;
            StringCodec.decode(new byte[]{}, new byte[]{});
            preloadAd(contextReference.get(), adRequestConfig.placement);
            if (callback != null) {
                callback.onError(null);
                callback.onComplete(false);
                return;
            }
            return;
        }
        if (callback != null) {
            // onLoaded fires before show, which gives the wrapper in loadAndShowAd time to open
            // its overlay first.
            callback.onLoaded(new AppOpenAdResponse(appOpenAd));
        }
        StringCodec.decode(new byte[]{}, new byte[]{});
        appOpenAd.setImmersiveMode(adRequestConfig.immersive);
        // Wrapper that forwards every event to AppOpenContentCallback and, on dismiss or show
        // failure, first detaches itself and clears pendingCallback.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            public FullScreenContentCallback delegate;

            {
                // The application context is taken while the activity reference is still held, so
                // the delegate does not keep the activity.
                Context applicationContext = contextReference.get().getApplicationContext();
                WeakReference<Context> appContextReference = new WeakReference<>(applicationContext);
                delegate = new AppOpenContentCallback(AppOpenManager.this, callback, adRequestConfig, appContextReference);
            }

            @Override
            public void onAdClicked() {
                delegate.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Detach from the finished ad before forwarding the event
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(null);
                }
                // Clears the waiting load callback so a later load does not deliver to a show that
                // has already ended.
                AppOpenManager.this.pendingCallback = null;
                delegate.onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(null);
                }
                AppOpenManager.this.pendingCallback = null;
                delegate.onAdFailedToShowFullScreenContent(adError);
            }

            @Override
            public void onAdImpression() {
                delegate.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                delegate.onAdShowedFullScreenContent();
            }
        });
        // The ad is shown on the same activity that passed the checks above.
        appOpenAd.show(contextReference.get());
    }

    // True when the resumed activity may host an app open ad
    public final boolean isCurrentActivityEligible() {
        // False when no activity is tracked, when it is the ads SDK's own AdActivity, or when its
        // class is in the config's excludedActivities.
        WeakReference<Activity> reference = this.currentActivity;
        return reference != null && reference.get() != null && !(this.currentActivity.get() instanceof AdActivity)
                && !getConfig().excludedActivities.contains(this.currentActivity.get().getClass());
    }

    /**
     * Process-level hooks; foreground and background drive the reshow and retry timers, the others
     * only check that the config is present.
     */
    public ProcessLifecycleListener lifecycleListener = new ProcessLifecycleListener() {
        @Override
        public void onAppCreate() {
            Objects.requireNonNull(getConfig());
        }

        @Override
        public void onAppResume() {
            Objects.requireNonNull(getConfig());
            // A resume cancels any pending show and retry so they cannot fire over the visible
            // app.
            TaskScheduler.getInstance().handler.removeCallbacks(showAdRunnable);
            TaskScheduler.getInstance().handler.removeCallbacks(retryRunnable);
        }

        @Override
        public void onAppPause() {
            Objects.requireNonNull(getConfig());
        }

        @Override
        public void onAppForeground() {
            // Returning to the foreground cancels the cache-expiry reload scheduled by
            // retryRunnable.
            TaskScheduler.getInstance().handler.removeCallbacks(preloadRunnable);
            Objects.requireNonNull(getConfig());

            // Goes on only if onAppBackground set the flag, so a foreground without a prior
            // background does nothing.
            if (!isInForeground.get()) {
                StringCodec.decode(new byte[]{}, new byte[]{});
                return;
            }
            // Cleared at once so one background leads to at most one show attempt.
            isInForeground.set(false);
            TaskScheduler.getInstance().handler.removeCallbacks(retryRunnable);
            TaskScheduler.getInstance().handler.removeCallbacks(showAdRunnable);
            StringCodec.decode(new byte[]{}, new byte[]{});
            if (!getConfig().enabled) {
                StringCodec.decode(new byte[]{}, new byte[]{});
                return;
            }
            if (isShowingAd) {
                StringCodec.decode(new byte[]{}, new byte[]{});
                return;
            }
            // No show when the window check on the time state minus refreshDelay fails.
            if (!isWithinWindow(getTimeState().time - getConfig().refreshDelay)) {
                Objects.requireNonNull(getConfig());
                return;
            }
            String message = StringCodec.decode(new byte[]{}, new byte[]{}) + AppOpenManager.this.currentActivity;
            // The labeled block lets a blocked activity skip the show request but still post
            // showAdRunnable below.
            showCheck:
            {
                if (isCurrentActivityEligible()) {
                    StringCodec.decode(new byte[]{}, new byte[]{});
                    // With no cached ad a preload starts, but the flow still goes on and may
                    // request the show.
                    if (!isAdAvailable(getConfig().placement)) {
                        StringCodec.decode(new byte[]{}, new byte[]{});
                        preloadAd(currentActivity.get(), getConfig().placement);
                    }
                    if (getConfig().blockCallback != null) {
                        AdBlockCallback blockCallback = getConfig().blockCallback;
                        Activity activity = currentActivity.get();
                        Objects.requireNonNull((AdBlockPolicy) blockCallback);
                        if ((activity instanceof SplashActivity) ? true : !AdBlockFlags.enabled) {
                            StringCodec.decode(new byte[]{}, new byte[]{});
                            break showCheck;
                        }
                    }
                    StringCodec.decode(new byte[]{}, new byte[]{});
                    // A show is requested only when no other full-screen ad is showing;
                    // isShowPending then lengthens the wait below.
                    if (getConfig().callback != null && !AdFlags.showing) {
                        isShowPending = true;
                        AdCallback callback = getConfig().callback;
                        Activity activity = currentActivity.get();
                        ((AppOpenCallback) callback).onAdShowRequested(activity);
                    }
                }
            }
            StringCodec.decode(new byte[]{}, new byte[]{});
            boolean showPending = isShowPending;
            // For example, with a show requested and refreshDelay 3000 the show runs 3000 ms
            // later, otherwise after 100 ms.
            TaskScheduler.getInstance().handler.postDelayed(showAdRunnable, showPending ? getConfig().refreshDelay : 100L);
        }

        @Override
        public void onAppDestroy() {
            Objects.requireNonNull(getConfig());
        }

        @Override
        public void onAppBackground() {
            // Sets the flag that the next foreground checks, then reposts retryRunnable 200 ms
            // later, replacing any earlier posting.
            isInForeground.set(true);
            Objects.requireNonNull(getConfig());
            TaskScheduler.getInstance().handler.removeCallbacks(showAdRunnable);
            TaskScheduler.getInstance().handler.removeCallbacks(retryRunnable);
            TaskScheduler.getInstance().handler.postDelayed(retryRunnable, 200L);
        }
    };

    /**
     * Activity hooks that keep currentActivity and lastCreatedActivity up to date and reset the
     * foreground flag and backoff once no activities remain.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityPaused(@NonNull Activity activity) {
            String message = StringCodec.decode(new byte[]{}, new byte[]{}) + activity.getClass();
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStopped(@NonNull Activity activity) {
            String message = StringCodec.decode(new byte[]{}, new byte[]{}) + activity.getClass();
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            String message = StringCodec.decode(new byte[]{}, new byte[]{}) + activity.getClass();
            lastCreatedActivity = new WeakReference<>(activity);
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityResumed(@NonNull Activity activity) {
            String message = StringCodec.decode(new byte[]{}, new byte[]{}) + activity.getClass();
            // Both start and resume set the current activity, so it follows whichever activity
            // became visible last.
            currentActivity = new WeakReference<>(activity);
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStarted(@NonNull Activity activity) {
            String message = StringCodec.decode(new byte[]{}, new byte[]{}) + activity.getClass();
            currentActivity = new WeakReference<>(activity);
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityDestroyed(@NonNull Activity activity) {
            String message = StringCodec.decode(new byte[]{}, new byte[]{}) + activity.getClass();
            // Cleared only when it matches, so destroying a background activity leaves the visible
            // one tracked.
            if (currentActivity != null && currentActivity.get() == activity) {
                currentActivity = null;
            }
            if (lastCreatedActivity != null && lastCreatedActivity.get() == activity) {
                lastCreatedActivity = null;
            }
            // Only when the activity count falls to zero or below are the flag and retry backoff
            // reset.
            boolean noActivities = AdSdkManager.instance.appState.activityCount <= 0;
            if (!noActivities) {
                return;
            }
            isInForeground.set(false);
            retryCount = 1;
            lastRetryTime = 0;
        }
    };

    /**
     * Posted from onAppForeground; it either hands the config placement to loadAndShowAd on an
     * eligible activity, or tells the app callback the show was skipped and clears isShowPending.
     */
    public Runnable showAdRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag being set at run time means onAppBackground ran after onAppForeground
            // cleared it, so the show is skipped.
            if (isInForeground.get()) {
                if (getConfig().callback != null && currentActivity != null) {
                    AdCallback callback = getConfig().callback;
                    Activity activity = currentActivity.get();
                    ((AppOpenCallback) callback).onAdSkipped(activity);
                }
                isShowPending = false;
                return;
            }
            StringCodec.decode(new byte[]{}, new byte[]{});
            if (!getConfig().enabled) {
                StringCodec.decode(new byte[]{}, new byte[]{});
                if (getConfig().callback != null && currentActivity != null) {
                    AdCallback callback = getConfig().callback;
                    Activity activity = currentActivity.get();
                    ((AppOpenCallback) callback).onAdSkipped(activity);
                }
                isShowPending = false;
                return;
            }
            String placementId = getConfig().placementId;
            Objects.requireNonNull(getConfig());
            if (isCurrentActivityEligible()) {
                // No caller callback is passed, so results reach only the wrapper in
                // loadAndShowAd.
                loadAndShowAd(currentActivity.get(),
                        new AdRequestConfig(getConfig().placement, placementId, false), null);
                return;
            }
            StringCodec.decode(new byte[]{}, new byte[]{});
            if ((getConfig().callback != null) && (currentActivity != null)) {
                AdCallback callback = getConfig().callback;
                Activity activity = currentActivity.get();
                ((AppOpenCallback) callback).onAdSkipped(activity);
            }
            isShowPending = false;
        }
    };

    /**
     * Reloads the config placement unless a load is already running (state 0), cancelling any
     * scheduled load first.
     */
    public Runnable preloadRunnable = new Runnable() {
        @Override
        public void run() {
            if (getConfig().placement.state != 0) {
                cancelScheduled(getConfig().placement);
                scheduleLoad(AdSdkManager.instance.appState,
                        getConfig().placement, null);
            }
        }
    };

    /**
     * Posted 200 ms after the app goes to the background. A placement in state 2 is reloaded with
     * a growing wait; any other non-loading placement gets preloadRunnable scheduled for when its
     * cache expires.
     */
    public Runnable retryRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            AdSdkManager sdk = AdSdkManager.instance;
            // With no activities left there is nothing to retry for.
            boolean noActivities = sdk.appState.activityCount <= 0;
            if (noActivities) {
                StringCodec.decode(new byte[]{}, new byte[]{});
                return;
            }
            try {
                // Runs only while the app is still marked as backgrounded by onAppBackground.
                if (!isInForeground.get()) {
                    return;
                }
                // Nothing to do without a placement or while a load is running.
                if (getConfig().placement == null || getConfig().placement.state == 0) {
                    return;
                }
                if (getConfig().placement.state == 2) {
                    StringCodec.decode(new byte[]{}, new byte[]{});
                    // Each further retry waits another 30 seconds after the last one
                    long now = System.currentTimeMillis();
                    // Fires when now is at least lastRetryTime plus retryCount times 30000. From
                    // retryCount 1 and lastRetryTime 0 it fires at once; count becomes 2, so the
                    // next needs 60000 ms after that retry, then 90000 ms, and so on.
                    if (now - (retryCount * 30000L + lastRetryTime) >= 0L) {
                        cancelScheduled(getConfig().placement);
                        retryCount++;
                        lastRetryTime = System.currentTimeMillis();
                        load(sdk.appState, getConfig().placement, null);
                    }
                } else {
                    // Remaining cache life, e.g. cacheTimeout 3600000 and loaded 600000 ms ago
                    // gives 3000000; an expired cache (delay ≤ 0) or a loadedAt in the future
                    // (delay above the timeout) falls back to the full cacheTimeout.
                    long delay = getConfig().cacheTimeout - (System.currentTimeMillis() - getConfig().placement.loadedAt);
                    if (delay > getConfig().cacheTimeout || delay <= 0) {
                        delay = getConfig().cacheTimeout;
                    }
                    TaskScheduler.getInstance().handler.postDelayed(preloadRunnable, delay);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
