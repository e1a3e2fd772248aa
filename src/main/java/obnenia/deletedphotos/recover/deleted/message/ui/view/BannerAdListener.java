/*
 * Translates AdMob banner callbacks for one ad request into calls on two receivers: the request's
 * own AdEventCallback, if set, and the listener that BannerAdManager holds for the placement. Load
 * failure and load success also update the manager's state for that placement and end with
 * finishLoad, so both receivers are notified before the load is marked finished.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdListener extends AdListener {

    public final BannerAdManager loader;
    public final AdEventCallback listener;
    public final AdRequestData adUnit;


    public BannerAdListener(BannerAdManager loader, AdEventCallback listener, AdRequestData adUnit) {
        this.loader = loader;
        this.listener = listener;
        this.adUnit = adUnit;

    }

    @Override
    public void onAdClicked() {
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        if (listener != null) {
            listener.onAdClicked();
        }
        if (loader.getListener(adUnit.placement)!=null)
            loader.getListener(adUnit.placement).onAdClicked();
    }

    @Override
    public void onAdClosed() {
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});

        if (listener != null) {
            listener.onAdClosed();
        }
        if (loader.getListener(adUnit.placement)!=null)
            loader.getListener(adUnit.placement).onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        // State 2 records the failure before any listener runs; a null LoadAdError reaches the
        // callback as a null error.
        loader.updateState(adUnit.placement, "", 2);
        if (listener != null) {
            listener.onError(loadAdError == null ? null : new AdErrorInfo(loadAdError));
        }
        if (loader.getListener(adUnit.placement)!=null)
            loader.getListener(adUnit.placement).onAdFailedToLoad(loadAdError);
        loader.finishLoad(adUnit.placement);
    }

    @Override
    public void onAdImpression() {
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        if (listener != null) {
            listener.onAdImpression();
        }
        if (loader.getListener(adUnit.placement)!=null)
            loader.getListener(adUnit.placement).onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        // On success the manager state becomes 1, the placement is marked loaded with a fresh
        // 3,000,000 ms lifetime, and the manager's adState is set to 3 before anyone is notified.
        loader.updateState(adUnit.placement, "", 1);
        AdView adView = (AdView) loader.getAdView(adUnit.placement, "");
        AdPlacement placement = adUnit.placement;
        placement.setLoadState(1);
        // 50 minutes
        placement.ttl = 3000000L;
        loader.adState = 3;
        if (listener != null) {
            // The banner view is wrapped in a holder only when a request callback exists to
            // receive it.
            AdViewHolder holder = new AdViewHolder(adView);
            listener.onSuccess(holder);
        }
        if (loader.getListener(adUnit.placement)!=null)
            loader.getListener(adUnit.placement).onAdLoaded();
        loader.finishLoad(adUnit.placement);
    }

    @Override
    public void onAdOpened() {
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        if (listener != null) {
            listener.onAdOpened();
        }
        if (loader.getListener(adUnit.placement)!=null)
            loader.getListener(adUnit.placement).onAdOpened();
    }

}
