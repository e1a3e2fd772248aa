// Stand-in for the in-house ad SDK (not the real library): one show request of a placement, with the tag it is logged under.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class AdPlacementRequest {
    public final AdPlacement placement;
    public final String tag;
    public final boolean preload;
    public final boolean showLoading;

    public AdPlacementRequest(AdPlacement placement, String tag, boolean preload, boolean showLoading) {
        this.placement = placement;
        this.tag = tag;
        this.preload = preload;
        this.showLoading = showLoading;
    }
}
