// Stand-in for the in-house ad SDK (not the real library): the interstitial shower. No ad is ever ready, and a show
// request closes at once without an ad, so the caller's flow goes on.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.content.Context;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private final AdConfig adConfig = new AdConfig();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public boolean isAdReady(AdPlacement placement) {
        return false;
    }

    /** Shows a ready interstitial over this screen; none is ever ready here, so nothing shows. */
    public void showAd(Context context) {
    }

    public void showInterstitial(Activity activity, AdPlacementRequest request, AdCloseCallback callback) {
        callback.onAdClosed(false);
    }
}
