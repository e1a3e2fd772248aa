// Stand-in for the in-house ad SDK (not the real library): the ad unit ids (Google's published sample ids; nothing loads here anyway).
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class AdUnitIds {
    public static final String openAdId = "ca-app-pub-3940256099942544/9257395921";
    public static final String splashId = "ca-app-pub-3940256099942544/9257395921";
    public static final String interstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static final String bannerId = "ca-app-pub-3940256099942544/9214589741";
}
