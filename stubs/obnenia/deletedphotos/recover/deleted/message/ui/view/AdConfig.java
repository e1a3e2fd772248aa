// Stand-in for the in-house ad SDK (not the real library): the config of one ad kind. RecoveryApp sets the open-ad fields of the first group;
// the managers read the second group (AdSdkManager.prepare fills it in from the first).
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {
    public String adUnitId;
    public String switchKey;
    public int welcomeLayout = -1;
    public int backgroundLayout = -1;
    public long welcomeDuration;
    public int dialogTheme;
    public AdBlockPolicy blockPolicy;
    public AdShowCallback showCallback;
    public AdPreloadCallback preloadCallback;
    public final List<Class> excludedActivities = new ArrayList<>();
    public boolean enabled;

    public AdPlacement placement;
    /** The interstitial the file details show on exit. */
    public AdPlacement interstitialPlacement;
    public String placementId;
    public AdCallback callback;
    public AdListener2 listener;
    public AdBlockCallback blockCallback;
    public AdPreloadListener preloadListener;
    public int overlayLayout = -1;
    public int overlayStyle;
    /** How long a loaded ad may be shown: 3.9 hours. */
    public long cacheTimeout = 14040000L;
    public long refreshDelay;
    public long refreshIntervalMs = 60000L;
    public boolean keepViews = true;
    /** The longest the splash waits for its launch ad, in ms. */
    public int splashTimeout = 8000;
    public final PlacementGroup<NativePlacement> nativePlacements = new PlacementGroup<>();
    public final PlacementGroup<BannerPlacement> bannerPlacements = new PlacementGroup<>();

    /** No retry is configured: a failed load stays failed until the next request. */
    public boolean retriesOnLoadFailure() {
        return false;
    }
}
