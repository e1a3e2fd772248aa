// Stand-in for the in-house ad SDK (not the real library): a banner request: its placement and size.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

public class AdRequestData extends AdRequestBase {
    public AdSize size;
    public boolean force;
    public boolean reuseView;
    public String scene = "";

    public AdRequestData(String adUnitId, AdSize size) {
        this(new AdPlacement(adUnitId), size);
    }

    /** A preload of a unit, without a container. */
    public AdRequestData(AdPlacement placement, boolean force) {
        this(placement, (AdSize) null);
        this.force = force;
    }

    protected AdRequestData(AdPlacement placement, AdSize size) {
        this.placement = placement;
        this.size = size;
    }

    /** The container the banner goes into; a preload request has none. */
    public ViewGroup getGroup() {
        return null;
    }

    public boolean isSuccess() {
        return placement != null && placement.state == 1;
    }
}
