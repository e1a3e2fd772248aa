// Stand-in for the in-house ad SDK (not the real library): the base of every ad request.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.AdRequest;

public abstract class AdLifecycleController {
    public AdPlacement placement;
    /** The request to send; null sends a default one. */
    public AdRequest adRequest;
    public boolean forceReload;

    public boolean isRecycled() {
        return false;
    }
}
