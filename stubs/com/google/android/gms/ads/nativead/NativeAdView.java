// Stand-in for the Google Mobile Ads SDK view of this name (not the real library): a FrameLayout; the asset
// setters keep nothing, as no native ad is ever loaded here.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void setIconView(View iconView) {
    }

    public void setHeadlineView(View headlineView) {
    }

    public void setBodyView(View bodyView) {
    }

    public void setCallToActionView(View callToActionView) {
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
