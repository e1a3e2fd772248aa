package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The launch ad as the splash waits for it: its load state, showing it, or going on without it.
 */
public final class SplashAdCallback {
    public final AdManager adManager;
    public final SplashCallback splashCallback;

    public SplashAdCallback(AdManager adManager, SplashCallback splashCallback) {
        this.adManager = adManager;
        this.splashCallback = splashCallback;
    }

    public boolean isAdReady() {
        AdPlacement placement = adManager.getLaunchAdSlot().adUnit;
        return placement != null && adManager.isAdReady(placement);
    }

    /** No launch ad is set up, or its load failed. */
    public boolean hasFailed() {
        AdPlacement placement = adManager.getLaunchAdSlot().adUnit;
        return placement == null || placement.state == 2;
    }

    public void showAd() {
        AdPlacementRequest request = new AdPlacementRequest(adManager.getLaunchAdSlot().adUnit, "Splash", false, true);
        adManager.showInterstitial(splashCallback.activity, request, splashCallback);
    }

    public void onNoAd() {
        splashCallback.onAdClosed(false);
    }
}
