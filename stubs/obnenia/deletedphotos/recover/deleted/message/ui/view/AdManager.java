// Stand-in for the in-house ad SDK (not the real library): the full-screen and native ad manager (the home screen also
// names it InPushAdManager). No ad is ever ready or loaded: a show request closes at once without an ad, a load or
// preload fails at once, so the caller's flow goes on.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    public static final AdManager instance = INSTANCE;

    private final AdConfig adConfig = new AdConfig();
    private final Slot launchAdSlot = new Slot();
    private final Slot interstitialSlot = new Slot();
    private final Slot nativeSlot = new Slot();
    private final Slot bannerSlot = new Slot();
    private final Config config = new Config();

    /** Set by prepare: the app context and the SDK settings the ads are loaded with. */
    public Context context;
    public AdSdkManager.Settings settings;

    // The native ads the home screen's bottom view would show, by view tag and ad unit (always empty here).
    public final Map<String, View> tagViews = new HashMap<>();
    public final Map<String, AdEntry> tagEntries = new HashMap<>();
    public final Map<String, Integer> tagStates = new HashMap<>();
    public final Map<AdPlacement, Object> loadedAds = new HashMap<>();
    public final Map<AdPlacement, Boolean> loadingFlags = new HashMap<>();
    public final Map<AdPlacement, Object> showingAds = new HashMap<>();
    public final Set<AdPlacement> pendingUnits = new HashSet<>();
    public int activeIndex = -1;

    /** One ad slot (launch, interstitial, native, banner) and its unit. */
    public static final class Slot {
        public AdPlacement adUnit;
    }

    /** How long a loaded native ad may be shown, and whether loaded ones are kept between views. */
    public static final class Config {
        public long expireMillis = 3600000L;
        public boolean cacheEnabled = false;
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static AdManager get() {
        return INSTANCE;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public Config config() {
        return config;
    }

    public void prepare() {
        AdSdkManager sdk = AdSdkManager.instance;
        context = sdk.getContext();
        settings = sdk.getSettings();
        if (launchAdSlot.adUnit == null) {
            launchAdSlot.adUnit = new AdPlacement(AdUnitIds.splashId);
            interstitialSlot.adUnit = new AdPlacement(AdUnitIds.interstitialId);
        }
    }

    public Slot getLaunchAdSlot() {
        return launchAdSlot;
    }

    public Slot getInterstitialSlot() {
        return interstitialSlot;
    }

    public Slot getNativeSlot() {
        return nativeSlot;
    }

    public Slot getBannerSlot() {
        return bannerSlot;
    }

    public boolean isAdReady(AdPlacement placement) {
        return false;
    }

    /** Preloads the interstitials of this screen; none loads here. */
    public void preload(Activity activity) {
    }

    /** Shows a ready interstitial over this screen; none is ever ready here, so nothing shows. */
    public void showAd(Context context) {
    }

    public void showInterstitial(Activity activity, AdPlacementRequest request, AdCloseCallback callback) {
        callback.onAdClosed(false);
    }

    /** The same with a loading dialog shown while the ad loads: none loads, so the dialog stays hidden. */
    public void showInterstitial(Activity activity, String placement, Dialog loadingDialog, long timeoutMs, int retryCount,
                                 boolean showLoading, AdCloseCallback callback) {
        if (callback != null) {
            callback.onAdClosed(false);
        }
    }

    public AdEntry findEntry(String tag) {
        return tagEntries.get(tag);
    }

    public void setState(String tag, int state) {
        tagStates.put(tag, state);
    }

    public void attachView(View view, String tag) {
        tagViews.put(tag, view);
    }

    public void detachView(View view) {
        tagViews.values().remove(view);
    }

    public Object getNativeAd(AdPlacement adUnit, String tag) {
        return loadedAds.get(adUnit);
    }

    public void releaseTag(String tag) {
    }

    public boolean isInUse(AdPlacement adUnit) {
        return false;
    }

    public void resetLoadState(AdPlacement adUnit) {
        loadingFlags.remove(adUnit);
    }

    public void removeCallback(AdPlacement adUnit, String tag) {
    }

    public void removeListener(AdPlacement adUnit, String tag) {
    }

    public void cancelTimeout(AdPlacement adUnit) {
    }

    public void stopRefresh(AdPlacement adUnit, String tag) {
    }

    public String ownerTag(AdPlacement adUnit) {
        return null;
    }

    /** -1 none, 0 loading, 1 loaded: never loaded here. */
    public int loadStatus(AdPlacement adUnit, String tag) {
        return -1;
    }

    public boolean isValid(AdEntry entry) {
        return false;
    }

    public AdHolder currentHolder() {
        return null;
    }

    public AdHolder holderFor(String tag) {
        return null;
    }

    public void setHolder(AdHolder holder) {
    }

    public void showCached(Context context, AdEntry entry, AdHolder holder) {
    }

    public void onViewShown(View view) {
    }

    /** Loads a native ad for the entry's view: it fails at once. */
    public void load(Context context, AdEntry entry, AdHolder holder) {
        entry.adUnit.setState(2);
    }
}
