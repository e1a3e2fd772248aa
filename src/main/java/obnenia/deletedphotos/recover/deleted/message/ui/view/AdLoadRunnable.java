/*
 * Runnable that, when run, hands an already loaded banner AdView to the callback the manager has
 * registered for the ad unit, if there is one, and then places the view in the given container
 * through the manager.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

public final class AdLoadRunnable implements Runnable {
    public final BannerAdManager manager;
    public final String adUnitId;
    public final AdView adView;
    public final ViewGroup container;

    private void attach(BannerAdManager bannerAdManager, String adUnit, AdView loadedAdView, ViewGroup viewGroup) {
        // The callback is looked up twice, once to test and once to use; when no callback is
        // registered, the view is still attached.
        if (bannerAdManager.findCallback(adUnit) != null) {
            ((BannerLoadCallback) bannerAdManager.findCallback(adUnit)).onLoaded(new AdViewHolder(loadedAdView));
        }
        bannerAdManager.attachAdView(viewGroup, loadedAdView);
    }

    public AdLoadRunnable(BannerAdManager bannerAdManager, String adUnit, AdView loadedAdView, ViewGroup viewGroup) {
        this.manager = bannerAdManager;
        this.adUnitId = adUnit;
        this.adView = loadedAdView;
        this.container = viewGroup;
    }

    @Override
    public final void run() {
        attach(this.manager, this.adUnitId, this.adView, this.container);
    }
}
