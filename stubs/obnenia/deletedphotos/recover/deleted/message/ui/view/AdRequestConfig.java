// Stand-in for the in-house ad SDK (not the real library): a request to show a full-screen ad.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Dialog;

public class AdRequestConfig {
    public final AdPlacement placement;
    public final String placementId;
    public final boolean skipBlockCheck;
    /** 0 show now; 1 and 2 with a loading dialog shown for delay ms before or after the ad. */
    public int adType;
    public Dialog dialog;
    public long delay;
    public boolean immersive;
    /** The home screen's entry ad. */
    public boolean enterAd;

    /** A request with a loading dialog shown delay ms (0 none) before the ad. */
    public AdRequestConfig(AdPlacement placement, String placementId, Dialog dialog, long delay, int retryCount,
                           boolean skipBlockCheck, boolean showLoading) {
        this(placement, placementId, skipBlockCheck);
        this.dialog = dialog;
        this.delay = delay;
        this.adType = showLoading && dialog != null ? 1 : 0;
    }

    public AdRequestConfig(AdPlacement placement, String placementId, boolean skipBlockCheck) {
        this.placement = placement;
        this.placementId = placementId;
        this.skipBlockCheck = skipBlockCheck;
    }
}
