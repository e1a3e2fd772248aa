// Stand-in for the in-house ad SDK (not the real library): one Banner placement of the ad config and its unit.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class BannerPlacement {
    public AdPlacement adUnit;
}
