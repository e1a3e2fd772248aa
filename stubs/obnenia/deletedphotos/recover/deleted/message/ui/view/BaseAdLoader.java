// Stand-in for the in-house ad SDK (not the real library): the base of the banner manager: requests, callbacks, views and load states by
// container tag (a container's tag is its key, see ViewOverlayManager.getGroupKey), and the preload queue.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class BaseAdLoader {
    public final Object lock = new Object();
    public final ArrayMap<String, AdLifecycleController> slotMap = new ArrayMap<>();
    public final ArrayMap<String, AdLoadCallback2> callbacks = new ArrayMap<>();
    public final ArrayMap<String, Integer> groupStates = new ArrayMap<>();
    public final HashMap<AdPlacement, Boolean> impressionFlags = new HashMap<>();
    public final HashMap<AdPlacement, AdListener> listenerMap = new HashMap<>();
    public final HashSet<AdPlacement> activePlacements = new HashSet<>();
    public final List<AdRequestBase> pendingRequests = new ArrayList<>();
    private final HashMap<Object, Integer> placementStates = new HashMap<>();
    private final HashMap<Object, Object> views = new HashMap<>();
    private final HashMap<AdPlacement, String> placementTags = new HashMap<>();
    private final HashSet<AdPlacement> loading = new HashSet<>();
    private AdLoadCallback2 currentCallback;

    public abstract AdConfig getAdConfig();

    public abstract int getAdType();

    public abstract void loadBanner(Context context, AdLifecycleController request, AdLoadCallback loadCallback);

    public abstract void onAdRequestResult(AdRequestBase request, AdEventCallback callback);

    public void processRequest(AdRequestBase request, Runnable onComplete) {
        onAdRequestResult(request, new LoadQueueCallback(this, onComplete));
    }

    /** A container's state and view go by its tag; a preload request (tag "") by its placement. */
    private static Object slot(AdPlacement placement, String tag) {
        return tag == null || tag.isEmpty() ? placement : tag;
    }

    public String getKey(AdRequestData request) {
        return ViewOverlayManager.sharedInstance.getGroupKey(request.getGroup());
    }

    public void setState(String tag, int state) {
        groupStates.put(tag, state);
    }

    public AdLifecycleController getRequest(String tag) {
        return slotMap.get(tag);
    }

    public void storeRequest(String tag, AdLifecycleController request) {
        slotMap.put(tag, request);
    }

    public Object getAdView(AdPlacement placement, String tag) {
        return views.get(slot(placement, tag));
    }

    public void storeView(AdPlacement placement, String tag, View view) {
        views.put(slot(placement, tag), view);
    }

    public void updatePlacement(AdPlacement placement, String tag) {
        placementTags.put(placement, tag);
    }

    public String getPlacementKey(AdPlacement placement) {
        String tag = placementTags.get(placement);
        return tag == null ? "" : tag;
    }

    public void releasePlacement(AdPlacement placement, String tag) {
        placementTags.remove(placement);
    }

    public void clearPlacement(AdPlacement placement, String tag) {
        placementStates.remove(slot(placement, tag));
        views.remove(slot(placement, tag));
    }

    /** -1 idle, 0 loading, 1 loaded, 2 failed. */
    public int getPlacementState(AdPlacement placement, String tag) {
        Integer state = placementStates.get(slot(placement, tag));
        return state == null ? -1 : state;
    }

    public void setPlacementState(AdPlacement placement, String tag, int state) {
        placementStates.put(slot(placement, tag), state);
    }

    public void updateState(AdPlacement placement, String tag, int state) {
        setPlacementState(placement, tag, state);
    }

    public boolean isLoading(String tag) {
        Integer state = placementStates.get(tag);
        return state != null && state == 0;
    }

    public void markLoading(AdPlacement placement) {
        loading.add(placement);
    }

    public void clearLoading(AdPlacement placement) {
        loading.remove(placement);
    }

    public void finishLoad(AdPlacement placement) {
        clearLoading(placement);
    }

    public boolean isInFlight(AdPlacement placement) {
        return loading.contains(placement);
    }

    public boolean isRefreshing(AdPlacement placement) {
        return isInFlight(placement);
    }

    public boolean shouldRefresh(AdRequestData request) {
        return System.currentTimeMillis() - request.placement.lastResponseTime > getAdConfig().refreshIntervalMs;
    }

    /** Whether the stored banner view already sits in a container. */
    public boolean isAttached(AdPlacement placement, String tag) {
        Object view = getAdView(placement, tag);
        return view instanceof View && ((View) view).getParent() != null;
    }

    public AdLoadCallback2 getCallback(String tag) {
        return callbacks.get(tag);
    }

    public AdLoadCallback2 findCallback(String tag) {
        return getCallback(tag);
    }

    public AdLoadCallback2 getCurrentCallback() {
        return currentCallback;
    }

    public void bindCallback(AdLoadCallback2 callback) {
        currentCallback = callback;
    }

    public AdListener getListener(AdPlacement placement) {
        return listenerMap.get(placement);
    }

    public void prepareAd(Context context, AdPlacement placement, String scene) {
        activePlacements.add(placement);
    }

    // Containers need no bookkeeping of their own here (their tag is the key), nothing is scheduled ahead,
    // no retry is configured and loads, shows, clicks and impressions go to the SDK's server, which can't be had.
    public void bindGroup(ViewGroup group, String tag) {
    }

    public void registerGroup(ViewGroup group) {
    }

    public void untrackGroup(ViewGroup group) {
    }

    public void cancelPending(String tag) {
    }

    public void showAd(Context context, AdRequestData request, AdLoadCallback2 callback) {
    }

    public void retryLoad(Context context, AdRequestData request, String tag, AdError2 error, AdLoadCallback callback) {
    }

    public void trackLoad(Context context, AdPlacement placement, String scene) {
    }

    public void trackClick(Context context, AdPlacement placement, String scene) {
    }

    public void trackImpression(Context context, AdPlacement placement, String scene) {
    }
}
