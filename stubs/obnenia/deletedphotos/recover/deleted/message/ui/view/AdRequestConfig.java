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

    public AdRequestConfig(AdPlacement placement, String placementId, boolean skipBlockCheck) {
        this.placement = placement;
        this.placementId = placementId;
        this.skipBlockCheck = skipBlockCheck;
    }
}
