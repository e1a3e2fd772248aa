/*
 * Hosts an in-push ad panel that inflates one layout holding a large native-ad area, a compact
 * native-ad area and a banner container, then caches their child views in public fields. Small ads
 * are bound directly by registering the compact views as assets of the shared NativeAdView. Big
 * ads are handed to NativeAdBinder on the media view's message queue. getViewHeight reports how
 * tall the panel should be from ratioMode and the media view's constraint ratio. AdConfig is a
 * plain holder for ad content and drawable ids.
 */
package com.renbevia.msg.photo.recovery.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renbevia.msg.photo.recovery.R;

import java.util.List;

import obnenia.deletedphotos.recover.deleted.message.ui.view.NativeAdBinder;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils;
import obnenia.deletedphotos.recover.deleted.message.ui.view.InPushHierarchyListener;

public class InPushAdsView extends ConstraintLayout {
    public static final int DEFAULT_STYLE = 0;

    public ConstraintLayout bigAdView;
    public ConstraintLayout smallAdView;
    public FrameLayout bannerContainer;
    public NativeAdView nativeAdView;
    public MediaView mediaView;
    public ImageView bigIconView;
    public TextView bigHeadlineView;
    public TextView bigBodyView;
    public TextView bigDownloadView;
    public TextView bigInstallView;
    public ImageView bigCloseView;

    public ImageView smallIconView;
    public TextView smallHeadlineView;
    public TextView smallBodyView;
    public TextView smallDownloadView;
    public TextView smallInstallView;
    public ImageView smallCloseView;

    /**
     * Values 0 and 1 give a fixed 73dp height in getViewHeight; any other value derives the height
     * from the media view's dimension ratio.
     */
    public int ratioMode = 1;
    public List<AdConfig> adConfigs = null;

    public InPushAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout as children, which the findViewById
        // calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.layout_in_push_ads_view, this);
        bigAdView = findViewById(R.id.big_native_ad_view);
        smallAdView = findViewById(R.id.small_native_ad_view);
        bannerContainer = findViewById(R.id.fl_banner);
        {
            nativeAdView = findViewById(R.id.unad_native_ad_view);
            mediaView = findViewById(R.id.media_view);
            bigIconView = findViewById(R.id.iv_big_icon);
            bigHeadlineView = findViewById(R.id.tv_big_headline);
            bigBodyView = findViewById(R.id.tv_big_body);
            bigDownloadView = findViewById(R.id.tv_big_download);
            bigInstallView = findViewById(R.id.tv_big_install);
            bigCloseView = findViewById(R.id.iv_big_close);

            smallIconView = findViewById(R.id.iv_small_icon);
            smallHeadlineView = findViewById(R.id.tv_small_headline);
            smallBodyView = findViewById(R.id.tv_small_body);
            smallDownloadView = findViewById(R.id.tv_small_download);
            smallInstallView = findViewById(R.id.tv_small_install);
            smallCloseView = findViewById(R.id.iv_small_close);
        }

        // The listener is told whenever a child view is added to or removed from the banner
        // container.
        bannerContainer.setOnHierarchyChangeListener(new InPushHierarchyListener(this));
    }

    private void setBigNativeAd(NativeAd nativeAd) {
        if (nativeAd == null || nativeAd.getMediaContent() == null) {
            return;
        }
        // Posting defers binding until the UI thread next runs the queue, after the current layout
        // pass, rather than binding inside this call.
        mediaView.post(new NativeAdBinder(this, nativeAd));
    }

    private void setSmallNativeAd(NativeAd nativeAd) {
        if (nativeAd == null || nativeAd.getMediaContent() == null) {
            return;
        }

        // Limits the compact body to a single line.
        smallBodyView.setMaxLines(1);
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            nativeAdView.setIconView(smallIconView);
            smallIconView.setImageDrawable(icon.getDrawable());
        } else {
            // Nothing in this method sets the icon visible again.
            smallIconView.setVisibility(View.GONE);
        }

        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        nativeAdView.setHeadlineView(smallHeadlineView);
        smallHeadlineView.setText(headline);

        // A null or empty body leaves the body view unregistered and keeps whatever text it
        // already had.
        if (body != null && !body.equals("")) {
            nativeAdView.setBodyView(smallBodyView);
            smallBodyView.setText(body);
        }

        String btnText = nativeAd.getCallToAction();
        // With no call-to-action text the download view keeps its current visibility and is not
        // registered as the click target.
        if (btnText != null) {
            smallDownloadView.setVisibility(View.VISIBLE);
            nativeAdView.setCallToActionView(smallDownloadView);
            smallDownloadView.setText(btnText);
        }

        // The Mobile Ads SDK expects asset views to be registered before setNativeAd, so this call
        // comes after all setters above.
        nativeAdView.setNativeAd(nativeAd);
        smallInstallView.setVisibility(View.GONE);
    }

    public int getViewHeight() {
        if(ratioMode == 0 || ratioMode == 1){
            return AppUtils.dpToPx(73f);
        }else {
            int appW = AppUtils.getScreenWidth();
            // The cast holds because the media view sits inside a ConstraintLayout.
            String dimensionRatio =((LayoutParams)(mediaView.getLayoutParams())).dimensionRatio;
            if(dimensionRatio == null || dimensionRatio.isEmpty()){
                return 0;
            }else {
                //  计算 appW 除以 dimensionRatio 得到的高度值,加上 77dp 的值
                try {
                        // Only a plain "W:H" form parses; a prefixed ratio such as "H,16:9" makes
                        // parseInt throw, which falls through to returning 0.
                        String[] ratioStrings = dimensionRatio.trim().split(":");
                        float ratio = Integer.parseInt(ratioStrings[0]) * 1.0f / Integer.parseInt(ratioStrings[1]);
                        // For example, with a "16:9" ratio and a 1080px screen, ratio is about
                        // 1.778, so the media height is 607px and 77dp is added on top.
                        return (int) (appW / ratio) + AppUtils.dpToPx(77f);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        }
    }

    public static class AdConfig {
        public AdConfig(
                @DrawableRes int smallIconRes,
                @DrawableRes int bigIconRes,
                @DrawableRes int adIconRes,
                String headline,
                String body,
                String packageName,
                String imageUrl
        ) {
            this.smallIconRes = smallIconRes;
            this.bigIconRes = bigIconRes;
            this.adIconRes = adIconRes;
            this.headline = headline;
            this.body = body;
            this.packageName = packageName;
            this.imageUrl = imageUrl;
        }

        /**
         * The constructor assigns every field, so these initial values are always replaced when an
         * AdConfig is built.
         */
        @DrawableRes
        public int smallIconRes = -1;
        @DrawableRes
        public int bigIconRes = -1;
        @DrawableRes
        public int adIconRes = -1;
        public String headline = "";
        public String body = "";
        public String packageName = "";
        public String imageUrl = "";
    }
}
