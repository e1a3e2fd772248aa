/*
 * Banner view that sizes an anchored adaptive ad to the device's shorter screen side and hands
 * loading to BannerAdManager. loadAd checks its arguments, wraps the caller's listener, computes
 * the ad size and passes this view along with the ids and placement.
 */
package com.renbevia.msg.photo.recovery.ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdSize;

import obnenia.deletedphotos.recover.deleted.message.ui.view.AdLoadCallbackWrapper;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdPlacement;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdSizeUtils;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppState;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils;
import obnenia.deletedphotos.recover.deleted.message.ui.view.BannerAdManager;
import obnenia.deletedphotos.recover.deleted.message.ui.view.BaseAdaptiveView;
import kotlin.jvm.internal.Intrinsics;

public class AdaptiveADView extends BaseAdaptiveView {
    public AdaptiveADView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize();
    }

    public void loadAd(@NonNull Activity activity, @NonNull AdPlacement adIds, String placement, @NonNull Listener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adIds, "adIds");
        Intrinsics.checkNotNullParameter(placement, "placement");
        // The wrapper, not the raw listener, is what BannerAdManager reports load results to.
        AdLoadCallbackWrapper loadCallbackWrapper = new AdLoadCallbackWrapper(listener);
        int screenWidth = AppUtils.getScreenWidth();
        // Takes the shorter of the screen width and the system display height; for example, 1080
        // wide and 2340 high gives 1080, which AdSizeUtils then converts to an ad width.
        int shortSide = Math.min(screenWidth, Resources.getSystem().getDisplayMetrics().heightPixels);
        int adWidth = AdSizeUtils.toAdWidth(shortSide);
        // The Mobile Ads SDK picks the banner height for the current orientation at that width.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AppState.appContext, adWidth);
        BannerAdManager.INSTANCE.loadAdInView(activity, this, this, adIds, placement, adSize, loadCallbackWrapper);
    }

    /**
     * Empty hook that the constructor calls after super.
     */
    public final void initialize() {
    }
}
