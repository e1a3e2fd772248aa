package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.view.InPushAdsView;

/**
 * The banner of the home screen's bottom view: while one shows (its container shows itself over the promo),
 * the promo is hidden; without one the promo stays.
 */
public final class InPushBannerCallback implements AdLoadCallback2 {
    public final InPushAdsView adsView;

    public InPushBannerCallback(InPushAdsView adsView) {
        this.adsView = adsView;
    }

    @Override
    public void onLoaded(AdViewHolder holder) {
        onAdLoaded(holder);
    }

    @Override
    public void onFailed(AdError2 error) {
        onAdLoaded(null);
    }

    public void onAdLoaded(AdViewHolder holder) {
        adsView.nativeAdView.setVisibility(holder == null ? View.VISIBLE : View.GONE);
    }
}
