// Stand-in for the in-house ad SDK (not the real library): the interstitial ad config.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class InterstitialAdConfig {
    public String adUnitId;
    public int maxCount;
}
