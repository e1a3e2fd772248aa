/*
 * Fills an InPushAdsView with a NativeAd's media, icon, headline, body and call-to-action,
 * registering each shown view with the native ad view and then attaching the ad. The class is a
 * Runnable that keeps both objects, so the binding can be handed to anything that runs Runnables;
 * run just passes them to bindAd.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Color;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.renbevia.msg.photo.recovery.ui.view.InPushAdsView;

public final class NativeAdBinder implements Runnable {
    public final InPushAdsView adsView;
    public final NativeAd nativeAd;

    private void bindAd(InPushAdsView inPushAdsView, NativeAd ad) {
        if (ad.getMediaContent() != null) {
            inPushAdsView.mediaView.setVisibility(View.VISIBLE);
            inPushAdsView.nativeAdView.setMediaView(inPushAdsView.mediaView);
            inPushAdsView.mediaView.setBackgroundColor(Color.parseColor("#f0f0f0"));
            inPushAdsView.mediaView.setMediaContent(ad.getMediaContent());
            float aspectRatio = ad.getMediaContent().getAspectRatio();
            float measuredWidth = inPushAdsView.mediaView.getMeasuredWidth();
            // Media wider than this ratio gets its height from the measured width divided by the
            // ratio, so width 720 at ratio 2.4 gives 300. Anything narrower gets half the width,
            // so width 720 gives 360 at any ratio up to the cutoff. A view that has not been
            // measured yet has width 0, so its height becomes 0.
            if (aspectRatio > 1.7777778f) {
                inPushAdsView.mediaView.getLayoutParams().height = (int) (measuredWidth / aspectRatio);
            } else {
                inPushAdsView.mediaView.getLayoutParams().height = ((int) measuredWidth) / 2;
            }
            // The body gets two lines with media and one without.
            inPushAdsView.bigBodyView.setMaxLines(2);
        } else {
            inPushAdsView.mediaView.setVisibility(View.GONE);
            inPushAdsView.bigBodyView.setMaxLines(1);
        }
        NativeAd.Image icon = ad.getIcon();
        if (icon != null) {
            inPushAdsView.nativeAdView.setIconView(inPushAdsView.bigIconView);
            inPushAdsView.bigIconView.setImageDrawable(icon.getDrawable());
        } else {
            inPushAdsView.bigIconView.setVisibility(View.GONE);
        }
        String headline = ad.getHeadline();
        String body = ad.getBody();
        inPushAdsView.nativeAdView.setHeadlineView(inPushAdsView.bigHeadlineView);
        inPushAdsView.bigHeadlineView.setText(headline);
        // A null or empty body leaves the body view unregistered and keeps its earlier text.
        if (body != null && !body.equals("")) {
            inPushAdsView.nativeAdView.setBodyView(inPushAdsView.bigBodyView);
            inPushAdsView.bigBodyView.setText(body);
        }
        String callToAction = ad.getCallToAction();
        // With no call to action, the download view keeps whatever visibility it already had.
        if (callToAction != null) {
            inPushAdsView.bigDownloadView.setVisibility(View.VISIBLE);
            inPushAdsView.nativeAdView.setCallToActionView(inPushAdsView.bigDownloadView);
            inPushAdsView.bigDownloadView.setText(callToAction);
        }
        // The ad is attached only after every asset view has been registered, and the install view
        // is hidden in every case.
        inPushAdsView.nativeAdView.setNativeAd(ad);
        inPushAdsView.bigInstallView.setVisibility(View.GONE);
    }

    public NativeAdBinder(InPushAdsView inPushAdsView, NativeAd ad) {
        this.adsView = inPushAdsView;
        this.nativeAd = ad;
    }

    @Override
    public final void run() {
        bindAd(this.adsView, this.nativeAd);
    }
}
