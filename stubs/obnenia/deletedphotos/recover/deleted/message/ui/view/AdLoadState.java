// Stand-in for the in-house ad SDK (not the real library): the load request of an app-open ad.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AdLoadState extends AdEntry {
    public final boolean syncCompat;
    public boolean pending;

    public AdLoadState(AdPlacement placement, boolean syncCompat) {
        this.placement = placement;
        this.syncCompat = syncCompat;
    }
}
