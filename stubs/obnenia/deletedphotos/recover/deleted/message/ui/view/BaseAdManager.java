// Stand-in for the in-house ad SDK (not the real library): the base of the full-screen ad managers: the loaded ads by placement and the
// load entry point (AppOpenManager does the loading).
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

import java.util.HashMap;

public abstract class BaseAdManager {
    public final Object lock = new Object();
    /** The load callback waiting for the load that is running. */
    public Object pendingCallback;
    /** Per placement: the loaded ad, or the callback of the load that is running. */
    final HashMap<AdPlacement, Object> ads = new HashMap<>();
    long lastShownAt = 0;

    public abstract AdConfig getConfig();

    public abstract void loadAd(Context context, AdLifecycleController entry, AdLoadCallback callback);

    public abstract AdEntry createAdRequest(AdPlacement placement, boolean syncCompat);

    public abstract int getAdType();

    public void load(Context context, AdPlacement placement, AdLoadCallback callback) {
        AdEntry entry = createAdRequest(placement, false);
        loadAd(context, entry, callback == null ? null : new AdLoadHolder(callback, entry));
    }

    public void scheduleLoad(Context context, AdPlacement placement, AdLoadCallback callback) {
        load(context, placement, callback);
    }

    /** Starts a load unless one is running. */
    public void preloadAd(Context context, AdPlacement placement) {
        if (placement != null && placement.state != 0) {
            load(context, placement, null);
        }
    }

    /** Nothing is scheduled ahead here. */
    public void cancelScheduled(AdPlacement placement) {
    }

    public Object createListener(Context context, AdEntry entry, Object callback) {
        return callback;
    }

    public void putAd(AdPlacement placement, Object ad) {
        ads.put(placement, ad);
    }

    public Object getAd(AdPlacement placement) {
        return ads.get(placement);
    }

    public boolean isAdAvailable(AdPlacement placement) {
        return placement != null && placement.state == 1 && ads.get(placement) != null
                && System.currentTimeMillis() - placement.loadedAt < placement.timeout;
    }

    public boolean hasCachedAd(AdPlacement placement) {
        return isAdAvailable(placement);
    }

    public boolean isSdkReady() {
        return AdSdkManager.instance.configReady.get();
    }

    /** time: ms since the last full-screen ad showed. */
    public TimeState getTimeState() {
        return new TimeState(System.currentTimeMillis() - lastShownAt);
    }

    /** Whether a wait of the given remainder (time since the last ad less the delay wanted) is over. */
    public boolean isWithinWindow(long remainder) {
        return remainder >= 0;
    }

    // Clicks, shows and impressions go to the SDK's server, which can't be had here.
    public void logClick(Context context, AdPlacement placement, String placementId) {
    }

    public void logShown(Context context, AdPlacement placement, String placementId) {
    }

    public void logImpression(Context context, AdPlacement placement, String placementId) {
    }

    public static final class TimeState {
        public final long time;

        public TimeState(long time) {
            this.time = time;
        }
    }
}
