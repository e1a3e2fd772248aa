// Stand-in for the in-house ad SDK (not the real library): the named ad placements the screens load.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class AdPlacements {
    public static final AdPlacement Recovery_Adaptive_B_All = new AdPlacement(AdUnitIds.bannerId);

    private AdPlacements() {
    }
}
