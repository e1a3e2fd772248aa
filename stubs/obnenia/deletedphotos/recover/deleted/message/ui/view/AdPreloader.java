// Stand-in for the in-house ad SDK (not the real library): preloads ad units; every load fails at once.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

public final class AdPreloader {
    private static final AdPreloader INSTANCE = new AdPreloader();

    public static AdPreloader getInstance() {
        return INSTANCE;
    }

    public void preload(Context context, AdPlacement adUnit) {
        adUnit.setState(2);
    }

    /** Preloads the launch and interstitial units of the ad manager. */
    public void preloadAll(Context context) {
        AdManager manager = AdManager.INSTANCE;
        for (AdManager.Slot slot : new AdManager.Slot[]{manager.getLaunchAdSlot(), manager.getInterstitialSlot()}) {
            if (slot.adUnit != null) {
                preload(context, slot.adUnit);
            }
        }
    }
}
