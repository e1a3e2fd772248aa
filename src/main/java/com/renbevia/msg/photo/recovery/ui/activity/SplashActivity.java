/*
 * Runs the launch screen and decides where the app goes first. initView reads the launch intent
 * and either jumps to HomeActivity, closes because other tracked activities exist, or carries on.
 * Carrying on means hiding the system bars, logging "open_app", starting DeletedMediaCenter when
 * storage permission is held, toggling the notification listener component and then calling
 * startSplashFlow. startSplashFlow resets ad retry counters, starts ad loading and posts a
 * DelayedNavigator that ends the splash through SplashAdCallback and SplashCallback. The back
 * button is ignored while this screen is showing.
 */
package com.renbevia.msg.photo.recovery.ui.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.base.BaseActivity;
import com.renbevia.msg.photo.recovery.databinding.ActivitySplashBinding;
import com.renbevia.msg.photo.recovery.service.WANotificationListenerService;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdFrequencyGate;
import obnenia.deletedphotos.recover.deleted.message.ui.view.SplashAdCallback;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdManager;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdPreloader;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdRequestData;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdSdkManager;
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics;
import obnenia.deletedphotos.recover.deleted.message.ui.view.BannerPlacement;
import obnenia.deletedphotos.recover.deleted.message.ui.view.CryptoUtils;
import obnenia.deletedphotos.recover.deleted.message.ui.view.DelayedNavigator;
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeletedMediaCenter;
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecks;
import obnenia.deletedphotos.recover.deleted.message.ui.view.NativePlacement;
import kotlin.jvm.internal.Intrinsics;
import obnenia.deletedphotos.recover.deleted.message.ui.view.SplashCallback;
import obnenia.deletedphotos.recover.deleted.message.ui.view.SplashListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StoragePaths;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity implements SplashListener {
    public static final int DEFAULT_FLAG = 0;
    public final String updateType = "UPDATE";
    public AtomicBoolean launched = new AtomicBoolean(false);

    @Override
    public void startSplashFlow() {
        // Ad work only happens when prepare() leaves AdManager with both a context and settings;
        // in the else branch nothing is loaded or posted, so this method schedules no exit from
        // the splash.
        AdManager adManager = AdManager.INSTANCE;
        // Wraps this activity as the SplashListener; it reaches the ad result through
        // SplashAdCallback below.
        SplashCallback splashCallback = new SplashCallback(this);
        adManager.prepare();
        if (adManager.context != null && adManager.settings != null) {
            CryptoUtils.decode(new byte[]{}, new byte[]{});
            // Reset the retry counters of every ad unit before loading again
            if (AdSdkManager.getInstance().isInitialized()) {
                AdSdkManager.getInstance().getConfig().adUnit.retryCount = 0;
            }
            if (adManager.getLaunchAdSlot().adUnit != null) {
                adManager.getLaunchAdSlot().adUnit.retryCount = 0;
            }
            // requireNonNull throws NullPointerException when a slot is null, so the launch,
            // native and banner slots must exist before loading; native and banner counters are
            // reset per placement in the loops below.
            Objects.requireNonNull(adManager.getLaunchAdSlot());
            if (adManager.getInterstitialSlot().adUnit != null) {
                adManager.getInterstitialSlot().adUnit.retryCount = 0;
            }
            Objects.requireNonNull(adManager.getNativeSlot());
            Objects.requireNonNull(adManager.getBannerSlot());
            // Each placement's adUnit is dereferenced without a check, so every native and banner
            // placement must carry a non-null adUnit or this throws.
            Iterator<NativePlacement> nativeIterator = adManager.getAdConfig().nativePlacements.items.iterator();
            while (nativeIterator.hasNext()) {
                nativeIterator.next().adUnit.retryCount = 0;
            }
            Iterator<BannerPlacement> bannerIterator = adManager.getAdConfig().bannerPlacements.items.iterator();
            while (bannerIterator.hasNext()) {
                bannerIterator.next().adUnit.retryCount = 0;
            }
            // With the SDK ready, only the SDK config's unit is loaded and the launch slot
            // preloaded; otherwise preloadAll loads from the context alone.
            if (AdSdkManager.getInstance().isInitialized()) {
                AdSdkManager sdkManager = AdSdkManager.getInstance();
                sdkManager.loadAd(adManager.context, new AdRequestData(sdkManager.getConfig().adUnit, false), null);
                if (adManager.getLaunchAdSlot().adUnit != null) {
                    AdPreloader.getInstance().preload(adManager.context, adManager.getLaunchAdSlot().adUnit);
                }
            } else {
                AdPreloader.getInstance().preloadAll(adManager.context);
            }
            int splashTimeout = adManager.getAdConfig().splashTimeout;
            SplashAdCallback adLoadCallback = new SplashAdCallback(adManager, splashCallback);
            // The Handler is created on the calling thread, which is the UI thread when reached
            // from initView.
            Handler handler = new Handler();
            long currentTimeMillis = System.currentTimeMillis();
            // DelayedNavigator gets the start time, the configured splashTimeout and the same
            // handler, so its checks can measure elapsed time from this moment; its first run
            // comes 1000 ms after posting.
            handler.postDelayed(new DelayedNavigator(adLoadCallback, currentTimeMillis, splashTimeout, handler), 1000L);
        } else {
            CryptoUtils.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // missingId always names the view being looked up, so the exception reports the first
        // absent one; if iv_center is missing, missingId was set to R.id.iv_center just before
        // that lookup.
        int missingId = R.id.iv_bottom_right;
        ImageView ivBottomRight = (ImageView) view.findViewById(R.id.iv_bottom_right);
        if (ivBottomRight != null) {
            missingId = R.id.iv_bottom_top;
            ImageView ivBottomTop = (ImageView) view.findViewById(R.id.iv_bottom_top);
            if (ivBottomTop != null) {
                missingId = R.id.iv_center;
                ImageView ivCenter = (ImageView) view.findViewById(R.id.iv_center);
                if (ivCenter != null) {
                    missingId = R.id.iv_top_left;
                    ImageView ivTopLeft = (ImageView) view.findViewById(R.id.iv_top_left);
                    if (ivTopLeft != null) {
                        missingId = R.id.iv_top_right;
                        ImageView ivTopRight = (ImageView) view.findViewById(R.id.iv_top_right);
                        if (ivTopRight != null) {
                            missingId = R.id.lottie_loading;
                            LottieAnimationView lottieLoading = (LottieAnimationView) view.findViewById(R.id.lottie_loading);
                            if (lottieLoading != null) {
                                missingId = R.id.tv_delete;
                                TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
                                if (tvDelete != null) {
                                    // The root is cast to ConstraintLayout, so activity_splash
                                    // must have one as its top element.
                                    ActivitySplashBinding inflate = new ActivitySplashBinding((ConstraintLayout) view,
                                            ivBottomRight, ivBottomTop, ivCenter, ivTopLeft, ivTopRight, lottieLoading,
                                            tvDelete);
                                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                                    return inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Bars are hidden again on every focus gain, not only once in initView.
        if (hasFocus) {
            hideSystemBars();
        }
    }

    @Override
    public void initView() {
        // redirect_to defaults to -1 when there is no intent or no extra.
        int flags = -1;
        int intExtra;

        Intent intent = getIntent();
        if (intent != null) {
            flags = intent.getIntExtra("redirect_to", -1);
        }
        Intent intent2 = getIntent();
        if (intent2 != null) {
            // With an intent but no app_type extra the current pathCounter is kept; with no intent
            // it becomes 0.
            intExtra = intent2.getIntExtra("app_type", StoragePaths.pathCounter);
        } else {
            intExtra = 0;
        }
        StoragePaths.pathCounter = intExtra;
        // Redirect only when redirect_to is 1 and the launch did not come from the recents list.
        if (flags == 1 && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            // size - 1 > 0 means at least two tracked activities; with a size of 2 the result is
            // 1, so HomeActivity opens and the splash finishes.
            if (ActivityTracker.activities.size() - 1 > 0) {
                AdFrequencyGate.enabled = false;
                Intent intent3 = new Intent(this, HomeActivity.class);
                startActivity(intent3);
                finish();
                Analytics.logEvent("enter_main");
                return;
            }
        }
        // Any other launch while two or more activities are tracked closes the splash without
        // logging, loading ads or touching permissions.
        if (ActivityTracker.activities.size() - 1 > 0) {
            finish();
            return;
        }
        hideSystemBars();
        Analytics.logEvent("open_app");
        if (PermissionChecks.hasStoragePermission()) {
            DeletedMediaCenter.INSTANCE.initialize();
        }
        // Disable and re-enable the notification listener component
        try {
            PackageManager pm = getPackageManager();
            ComponentName componentName = new ComponentName(this, WANotificationListenerService.class);
            // DONT_KILL_APP keeps the process alive through both state changes; any exception is
            // printed and ignored, so startSplashFlow still runs.
            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        startSplashFlow();
    }

    /**
     * Sets the status bar color to 0 and applies a fixed set of system UI visibility flags to the
     * decor view; used by initView and onWindowFocusChanged.
     */
    public final void hideSystemBars() {
        getWindow().setStatusBarColor(0);
        getWindow().getDecorView().setSystemUiVisibility(3842);
    }

    /**
     * The empty body skips super.onBackPressed, so back presses cannot close the splash.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }
}
