// Stand-in for the in-house ad SDK (not the real library): the ad units of the home screen.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class AdUnits {
    public static final AdPlacement bannerUnit = new AdPlacement(AdUnitIds.bannerId);
    public static final AdPlacement defaultUnit = new AdPlacement(AdUnitIds.interstitialId);
}
