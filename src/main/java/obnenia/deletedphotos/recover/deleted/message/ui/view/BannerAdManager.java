/*
 * Loads, shows, pauses, resumes, refreshes and destroys Google Mobile Ads banners for view
 * containers, each keyed by its container's tag string, and routes the banner events to registered
 * callbacks. Requests, views, callbacks and per-placement state are kept in maps and helpers of
 * the base loader, guarded by `lock` or by this object's monitor. Most methods branch on whether
 * the banner config is enabled and the request is not recycled: in that mode one AdView cached per
 * placement is reused and moved between containers, otherwise the AdView already inside the
 * container is used. A container is expected to go through loadBanner (directly or via
 * loadAdInView or loadAdInGroup), then resumeAd and pauseAd as it is shown and hidden, then
 * destroyAd. onAdRequestResult serves a separate queued preload path that works per placement,
 * without a container key.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class BannerAdManager extends BaseAdLoader {

    /**
     * Single shared instance; the lint warning is suppressed because a static field holds an
     * object that keeps references to views.
     */
    @SuppressLint("StaticFieldLeak")
    public static final BannerAdManager INSTANCE = new BannerAdManager();
    /**
     * Shared across all containers: reset to -1 by pauseAd and destroyAd, set to 3 when a banner
     * loads or a preloaded one is found ready, and set to 7 when an overlay response is handled;
     * the overlay listener in loadBanner does nothing while it is 3.
     */
    public int adState = -1;


    @Override
    public AdConfig getAdConfig() {
        return AdSdkManager.instance.getConfig().bannerConfig;
    }

    @Override
    public int getAdType() {
        return 3;
    }


    /**
     * Pauses the banner of a hidden container. A container with no tag is ignored because every
     * lookup here is keyed by the tag string.
     */
    public void pauseAd(final ViewGroup adContainer) {
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        if (adContainer == null || adContainer.getTag() == null) {
            return;
        }
        String adTag = adContainer.getTag().toString();
        // Records the paused state (2) for this tag before anything else, so it is set even when
        // no request is stored and the method returns early.
        setState(adTag, 2);
        AdRequestParams currentRequest = (AdRequestParams) getRequest(adTag);
        if (currentRequest == null) {
            return;
        }
        AdView bannerAdView = (AdView) getAdView(currentRequest.placement, adTag);
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        updatePlacement(currentRequest.placement, adTag);
        // In shared mode the AdView is taken out of the container so the cached view can be
        // attached elsewhere. A FALSE impression flag is dropped too: onAdImpression tracks only
        // while the flag is FALSE, so an impression that arrives while paused is not tracked.
        if (getAdConfig().enabled && !currentRequest.isRecycled()) {
            detachAdViews(adContainer);
            synchronized (lock) {
                if (impressionFlags.get(currentRequest.placement) != null &&
                        Boolean.FALSE.equals(impressionFlags.get(currentRequest.placement))) {
                    impressionFlags.remove(currentRequest.placement);
                }
            }
        } else {
            // In per-container mode the view stays in place; the container is hidden and the
            // AdView it holds is paused.
            BaseAdView attachedView = findAdView(adContainer);
            if (attachedView != null) {
                if (adContainer.isShown()) adContainer.setVisibility(View.GONE);
                attachedView.pause();
            }
        }
        adState = -1;
    }

    /**
     * Resumes the banner of a container that is shown again, either reusing the loaded view,
     * re-attaching it, or starting a new load when it is stale.
     */
    public void resumeAd(final ViewGroup adContainer) {
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        AdSdkManager sdk = AdSdkManager.instance;
        sdk.ensureInit();
        if (adContainer == null || adContainer.getTag() == null) {
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            return;
        }
        String adTag = adContainer.getTag().toString();
        // Marks the tag as resumed (1) and binds the container to it before the request lookup, so
        // both happen even when nothing has been requested yet.
        setState(adTag, 1);
        bindGroup(adContainer, adTag);
        AdRequestParams currentRequest = (AdRequestParams) getRequest(adTag);
        if (currentRequest == null) {
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            return;
        }
        // The request's container reference is replaced with the current one, held weakly so the
        // request does not keep the container alive.
        currentRequest.containerRef = new WeakReference<>(adContainer);
        AdView bannerAdView = (AdView) getAdView(currentRequest.placement, adTag);
        if (bannerAdView != null) {
            bannerAdView.resume();
        }

        if (getAdConfig().enabled && !currentRequest.isRecycled()) {
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            // Refresh is due when the refresh interval has passed since the last request, or when
            // the banner is loaded and shouldRefresh agrees. For example, with lastRequestTime
            // 10,000 ms, now 45,000 ms and refreshIntervalMs 30,000, 35,000 > 30,000 gives true.
            boolean shouldRefresh = (System.currentTimeMillis() - currentRequest.placement.lastRequestTime) > getAdConfig().refreshIntervalMs
                    || (getPlacementState(currentRequest.placement, adTag) == 1 && shouldRefresh(currentRequest));
            String newAdTag = getPlacementKey(currentRequest.placement);
            // Makes this tag's callback the current one so events of the shared view reach this
            // container.
            if (getCurrentCallback() != getCallback(adTag)) {
                bindCallback((AdLoadCallback2) getCallback(adTag));
            }
            // Equal keys mean this container is the one the placement is currently bound to, so
            // its existing view may be used as is.
            if (adTag.equals(newAdTag)) {
                // State 0 is written just before a load is issued, so a load is still running and
                // its onAdLoaded will attach the view.
                if (getPlacementState(currentRequest.placement, adTag) == 0) {
                    return;
                } else if (!shouldRefresh) {
                    if (isAdAttached(adContainer, bannerAdView)) return;
                    if (findAdView(adContainer) == null) {
                        // Loaded (state 1) but not in the container: show it unless a load is in
                        // flight, then post the attach so it runs on the container's message queue
                        // after this call returns.
                        if (getPlacementState(currentRequest.placement, adTag) == 1) {
                            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                            if (!isInFlight(currentRequest.placement)) {
                                cancelPending(adTag);
                                showAd(sdk.getContext(), currentRequest, (AdLoadCallback2) getCallback(adTag));
                            }
                            adContainer.post(new AdLoadRunnable(this, adTag, bannerAdView, adContainer));
                        }
                        return;
                    }
                }
            }
            // Any other case reloads: forceReload carries the refresh decision and reuseView makes
            // loadBanner skip prepareAd, since the placement was prepared by the first load.
            updatePlacement(currentRequest.placement, adTag);
            currentRequest.forceReload = shouldRefresh;
            currentRequest.reuseView = true;
            loadBanner(adContainer.getContext(), currentRequest, (AdLoadCallback2) getCallback(adTag));
        } else {
            // Per-container mode: the AdView found in the container wins over the cached one; if
            // none is there and the cached view is loaded, it is attached on a later message.
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            updatePlacement(currentRequest.placement, adTag);
            AdView attachedView = findAdView(adContainer);
            if (attachedView == null) {
                if (!isAdAttached(adContainer, bannerAdView)) {
                    if (getPlacementState(currentRequest.placement, adTag) == 1) {
                        AdView postedView = bannerAdView;
                        adContainer.post(() -> attachAdView(adContainer, postedView));
                    }
                }
            } else {
                bannerAdView = attachedView;
            }

            if (bannerAdView != null) {
                if (!adContainer.isShown()) adContainer.setVisibility(View.VISIBLE);
                bannerAdView.resume();
                // A recycled request also refreshes when isAttached holds for the placement; any
                // request refreshes when it is loaded and shouldRefresh agrees.
                boolean needsRefresh = currentRequest.isRecycled()
                        ? isAttached(currentRequest.placement, adTag) ||
                        getPlacementState(currentRequest.placement, adTag) == 1 && shouldRefresh(currentRequest)
                        : getPlacementState(currentRequest.placement, adTag) == 1 && shouldRefresh(currentRequest);
                if (needsRefresh) {
                    CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                    refreshAd(currentRequest, bannerAdView);
                }
            }
        }
    }

    /**
     * True only when the view is non-null, is the first AdView child of the container, and its
     * parent is that container; a null view gives false.
     */
    public final boolean isAdAttached(ViewGroup adContainer, AdView bannerAdView) {
        return bannerAdView != null && findAdView(adContainer) == bannerAdView && bannerAdView.getParent() != null && bannerAdView.getParent() == adContainer;
    }

    /**
     * Starts a new load on an existing AdView. Under the lock it stamps lastRequestTime, stores
     * the request, cancels pending work and writes state 0 before loadAd, so a concurrent resumeAd
     * sees the load as running.
     */
    public final void refreshAd(AdRequestParams request, AdView bannerAdView) {
        synchronized (lock) {
            request.placement.lastRequestTime = System.currentTimeMillis();
            String newAdTag = getKey(request);
            storeRequest(getKey(request), request);
            markLoading(request.placement);
            cancelPending(newAdTag);
            setPlacementState(request.placement, newAdTag, 0);
            request.forceReload = false;
            storeRequest(newAdTag, request);
            // A request without its own AdRequest gets a default one with a 60,000 ms HTTP
            // timeout.
            AdRequest adRequest = request.adRequest == null ? new AdRequest.Builder().setHttpTimeoutMillis(60000).build() : request.adRequest;
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            bannerAdView.loadAd(adRequest);
        }
    }

    /**
     * Returns the first direct child that is an AdView, or null; nested descendants are not
     * searched.
     */
    public final AdView findAdView(ViewGroup adContainer) {
        if (adContainer.getChildCount() > 0) {
            for (int c = 0, mC = adContainer.getChildCount(); c < mC; c++) {
                View child = adContainer.getChildAt(c);
                if (child instanceof AdView) {
                    return (AdView) child;
                }
            }
        }
        return null;
    }

    /**
     * Bridge from the base loader's types; the arguments are cast, so any other request or
     * callback type throws ClassCastException.
     */
    @Override
    public void loadBanner(Context context, AdLifecycleController request, @Nullable AdLoadCallback loadCallback) {
        loadBanner(context, (AdRequestParams) request, (AdLoadCallback2) loadCallback);
    }

    /**
     * Builds a request whose ad parent view is given separately from the container, then loads it;
     * loadAdInGroup below passes the container itself as that parent.
     */
    public void loadAdInView(Context context, ViewGroup container, View adParentView, AdPlacement placement, String tag, AdSize adSize, AdLoadCallback2 callback) {
        loadBanner(context, new AdRequestParams(placement, tag, container, adSize, adParentView, null), callback);
    }

    public void loadAdInGroup(Context context, ViewGroup container, AdPlacement placement, String tag, AdSize adSize, AdLoadCallback2 callback) {
        loadBanner(context, new AdRequestParams(placement, tag, container, adSize, container, null), callback);
    }

    /**
     * Moves a loaded AdView into the container; does nothing when the config does not keep views.
     * An already attached view is only resumed and its group re-registered.
     */
    public final void attachAdView(ViewGroup container, AdView view) {
        if (!getAdConfig().keepViews) {
            return;
        }

        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        synchronized (lock) {
            if (container == null || view == null) {
                return;
            }
            view.resume();
            if (isAdAttached(container, view)) {
                CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                registerGroup(container);
                return;
            }

            // The view is removed from its current parent before addView because an Android view
            // can have only one parent; a view with no parent passes null, which detachAdViews
            // ignores. The attach is skipped while the container's tag is still loading.
            detachAdViews(container);
            if (container.getTag() != null && isLoading(container.getTag().toString())) return;
            detachAdViews((ViewGroup) view.getParent());
            container.addView(view);
            container.setVisibility(View.VISIBLE);
            ViewOverlayManager.sharedInstance.removeOverlay(container);
            registerGroup(container);
        }
    }

    /**
     * Removes AdView children from the container so it can take another view; a null or empty
     * container, or a config that does not keep views, leaves everything as it is.
     */
    public final void detachAdViews(final ViewGroup adContainer) {
        if (!getAdConfig().keepViews) {
            return;
        }

        if (adContainer == null || adContainer.getChildCount() <= 0) return;
        for (int c = 0, mCount = adContainer.getChildCount(); c < mCount; c++) {
            View child = adContainer.getChildAt(c);
            if (child instanceof AdView) {
                adContainer.removeView(child);
            }
        }
    }

    /**
     * Tears down a container's banner. Its state becomes 3 and its request is removed from slotMap
     * first, so later lookups for this tag no longer find it.
     */
    public void destroyAd(final ViewGroup adContainer) {
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        if (adContainer == null || adContainer.getTag() == null) {
            return;
        }
        String adTag = adContainer.getTag().toString();
        setState(adTag, 3);
        AdRequestParams currentRequest;
        synchronized (this) {
            currentRequest = (AdRequestParams) slotMap.remove(adTag);
        }
        untrackGroup(adContainer);
        // With no stored request, any AdView left in the container is destroyed directly.
        // Listeners are cleared before destroy so no events reach entries being removed.
        if (currentRequest == null) {
            BaseAdView attachedView = findAdView(adContainer);
            if (attachedView != null) {
                attachedView.setAdListener(null);
                attachedView.destroy();
            }
            detachAdViews(adContainer);
            return;
        }
        cancelPending(adTag);
        AdView bannerAdView = (AdView) getAdView(currentRequest.placement, adTag);
        // In shared mode the cached view is destroyed and the placement released only when no load
        // is in flight for it; otherwise the view and placement are left for that load.
        if (getAdConfig().enabled && !currentRequest.isRecycled()) {
            if (!isInFlight(currentRequest.placement)) {
                if (bannerAdView != null) {
                    bannerAdView.pause();
                    bannerAdView.setAdListener(null);
                    bannerAdView.destroy();
                }
                clearLoading(currentRequest.placement);
                markLoading(currentRequest.placement);
                bindCallback(null);
                CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                clearPlacement(currentRequest.placement, adTag);
                releasePlacement(currentRequest.placement, adTag);
                // Remove from active placements tracking
                AdPlacement currentPlacement = currentRequest.placement;
                synchronized (this) {
                    activePlacements.remove(currentPlacement);
                }
            } else {
                CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            }
        } else {
            clearLoading(currentRequest.placement);
            BaseAdView attachedView = findAdView(adContainer);
            if (attachedView != null) {
                attachedView.pause();
                attachedView.setAdListener(null);
                attachedView.destroy();
            }
            clearPlacement(currentRequest.placement, adTag);
            releasePlacement(currentRequest.placement, adTag);
        }
        // Common cleanup for both modes: the callback, the AdView children, the request and the
        // group state for this tag are dropped, and the overlay is removed.
        synchronized (this) {
            callbacks.remove(adTag);
        }
        detachAdViews(adContainer);
        currentRequest.release();
        synchronized (this) {
            groupStates.remove(adTag);
        }
        adState = -1;
        ViewOverlayManager.sharedInstance.removeOverlay(adContainer);
    }

    /**
     * Handles one entry of a queued preload. Every failure path calls the queue callback's
     * onFailed with null, so the callback must be a LoadQueueCallback.
     */
    @Override
    public void onAdRequestResult(AdRequestBase adRequestBase, @Nullable AdEventCallback callback) {
        AdRequestData requestData = (AdRequestData) adRequestBase;
        AdSdkManager sdk = AdSdkManager.instance;
        sdk.ensureInit();
        if (!getAdConfig().enabled || requestData == null) {
            ((LoadQueueCallback) callback).onFailed(null);
            return;
        }
        // On success the queue moves on: the next pending request is taken from the front and
        // processed, or onComplete runs when none is left.
        if (requestData.isSuccess()) {
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            LoadQueueCallback queueCallback = (LoadQueueCallback) callback;
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            // Continue with the next queued request, or finish the queue
            if (queueCallback.owner.pendingRequests.isEmpty()) {
                queueCallback.onComplete.run();
            } else {
                AdRequestBase nextRequest = queueCallback.owner.pendingRequests.remove(0);
                queueCallback.owner.processRequest(nextRequest, queueCallback.onComplete);
            }
            return;
        }
        if (sdk.isDebug() && requestData.placement != null) {
            String adUnitId = requestData.isSuccess() ? CryptoUtils.decrypt(new byte[]{}, new byte[]{}) : CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            requestData.placement.adUnitId = adUnitId;
        }
        // A missing placement or ad unit id cannot load; the placement is marked failed (2) when
        // present.
        if (requestData.placement == null || TextUtils.isEmpty(requestData.placement.adUnitId)) {
            if (requestData.placement != null)
                setPlacementState(requestData.placement, "", 2);
            ((LoadQueueCallback) callback).onFailed(null);
            return;
        }

        // A cached view that is already loaded and not refreshing counts as done, so the queue
        // advances without a new load.
        AdView bannerAdView = (AdView) getAdView(requestData.placement, "");
        if (bannerAdView != null && getPlacementState(requestData.placement, "") == 1 && !isRefreshing(requestData.placement)) {
            adState = 3;
            LoadQueueCallback queueCallback = (LoadQueueCallback) callback;
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            // Continue with the next queued request, or finish the queue
            if (queueCallback.owner.pendingRequests.isEmpty()) {
                queueCallback.onComplete.run();
            } else {
                AdRequestBase nextRequest = queueCallback.owner.pendingRequests.remove(0);
                queueCallback.owner.processRequest(nextRequest, queueCallback.onComplete);
            }
            return;
        }
        synchronized (lock) {
            // A load starts only when forced or when no load is already running (state not 0). The
            // cached view gets the new listener, or an AdView is built with the request's size and
            // unit id, then stored, marked 0 and loaded.
            if (requestData.force || getPlacementState(requestData.placement, "") != 0) {
                BannerAdListener adListener = new BannerAdListener(this, callback, requestData);
                if (bannerAdView != null) {
                    CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                    bannerAdView.setAdListener(adListener);
                    CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                } else {
                    CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                    CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                    bannerAdView = new AdView(sdk.getContext());
                    bannerAdView.setAdSize(requestData.size);
                    bannerAdView.setAdUnitId(requestData.placement.adUnitId);
                    bannerAdView.setAdListener(adListener);
                }
                storeView(requestData.placement, "", bannerAdView);
                setPlacementState(requestData.placement, "", 0);
                markLoading(requestData.placement);
                AdRequest adRequest = requestData.adRequest == null ? new AdRequest.Builder().setHttpTimeoutMillis(60000).build() : requestData.adRequest;
                bannerAdView.loadAd(adRequest);
                return;
            }
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            ((LoadQueueCallback) callback).onFailed(null);
        }
    }

    /**
     * Main entry for showing a banner in a container. A missing request or container fails the
     * callback with null.
     */
    public void loadBanner(Context context, AdRequestParams requestData, @Nullable AdLoadCallback2 callback) {
        AdSdkManager sdk = AdSdkManager.instance;
        sdk.ensureInit();
        if (requestData == null || requestData.getGroup() == null) {
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onFailed(null);
            }
            return;
        }
        Object keyObj = requestData.getGroup().getTag();
        // True when the container's tag is null or empty; only then is the state set to 1 here.
        // For example a tag of "" gives true, while a non-empty tag gives false.
        boolean isStateChange = !(keyObj != null && !keyObj.toString().isEmpty());

        String adTag = getKey(requestData);
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        synchronized (lock) {
            // A tag already loading returns at once and the callback is not notified, so the first
            // call's callback receives the result.
            if (isLoading(adTag)) {
                return;
            }
            if (isStateChange) {
                setState(adTag, 1);
            }
            if (getAdConfig().enabled && !requestData.isRecycled()) {
                // Only the first callback registered for a tag is kept; later calls reuse it and
                // make it the current one.
                if (getCallback(adTag) == null) {
                    synchronized (this) {
                        ArrayMap<String, AdLoadCallback2> callbackMap = callbacks;
                        if (callbackMap != null) {
                            callbackMap.put(adTag, callback);
                        }
                    }
                }
                bindCallback((AdLoadCallback2) getCallback(adTag));
            }

            storeRequest(adTag, requestData);
            updatePlacement(requestData.placement, adTag);
            // reuseView is set by resumeAd, so only first loads call prepareAd.
            if (!requestData.reuseView) {
                prepareAd(context, requestData.placement, requestData.scene);
            }
            registerGroup(requestData.getGroup());
        }

        // The context is held weakly so the listener below does not keep an activity alive; a
        // cleared reference makes the load fail.
        WeakReference<Context> contextRef = new WeakReference<>(context);
        if (sdk.isDebug() && requestData.placement != null) {
            String adUnitId = requestData.isRecycled() ? CryptoUtils.decrypt(new byte[]{}, new byte[]{}) : CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            requestData.placement.adUnitId = adUnitId;
        }

        // Overlay listener: when a current callback exists and adState is not 3, it sets adState
        // to 7 and shows the overlay built from the callback's tracking info, if any. It supplies
        // no tracking info itself and ignores errors.
        AdEventListener overlayListener = new AdEventListener() {

            @Override
            public void onResponse(AdResponse<List<AdItem>> response) {
                if (getCurrentCallback() != null && adState != 3) {
                    adState = 7;

                    AdTracker.TrackingInfo finalTrackingInfo = ((AdLoadCallback2) getCurrentCallback()).createTracking(response);
                    if (finalTrackingInfo != null) {
                        ViewOverlayManager.sharedInstance.showOverlay(requestData.getGroup(), response.placement, finalTrackingInfo);
                    }
                }
            }


            @Override
            public AdTracker.TrackingInfo getTrackingInfo(AdResponse<List<AdItem>> response) {
                return null;
            }

            @Override
            public void onError(AdError2 error) {
            }
        };

        // Overlay items are requested before the checks below, so they are requested even when the
        // banner load then fails.
        ViewOverlayManager.sharedInstance.loadItems(requestData.getGroup(), overlayListener);
        // Without a live context or an ad unit id the placement is marked failed (2) and the
        // callback gets onFailed(null).
        if (contextRef.get() == null || requestData.placement == null
                || TextUtils.isEmpty(requestData.placement.adUnitId)) {
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            setPlacementState(requestData.placement, adTag, 2);
            if (callback != null) {
                callback.onFailed(null);
            }
            return;
        }

        /**
         * Ad listener handles all ad lifecycle events
         */
        AdListener adListener = new AdListener() {
            // Every event looks up the tag currently bound to this placement, because the shared
            // view may since have moved to another container; the request from this call is the
            // fallback.
            public AdPlacement placement = requestData.placement;

            @Override
            public void onAdLoaded() {
                CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                String adTag = getPlacementKey(placement);
                AdLoadCallback2 currentCallback = (AdLoadCallback2) getCallback(adTag);
                AdRequestParams currentRequest = (AdRequestParams) getRequest(adTag);
                if (currentRequest == null) {
                    currentRequest = requestData;
                }
                // The response time is stamped and the state set to 1 before callbacks run, so
                // they see a loaded banner.
                currentRequest.placement.lastResponseTime = System.currentTimeMillis();
                setPlacementState(currentRequest.placement, adTag, 1);
                AdView bannerAdView = (AdView) getAdView(currentRequest.placement, adTag);
                // Shared mode notifies the callback bound to the current tag and shows the ad;
                // otherwise the callback passed to this call is used. Both then attach the view to
                // the request's container.
                if (getAdConfig().enabled && !currentRequest.isRecycled()) {
                    adState = 3;
                    if (currentCallback != null) {
                        currentCallback.onLoaded(new AdViewHolder(bannerAdView));
                    }
                    cancelPending(adTag);
                    showAd(context, currentRequest, currentCallback);
                } else {
                    adState = 3;
                    if (callback != null) {
                        callback.onLoaded(new AdViewHolder(bannerAdView));
                    }
                }
                if (currentRequest.getGroup() != null) {
                    attachAdView(currentRequest.getGroup(), bannerAdView);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                String adTag = getPlacementKey(placement);
                AdLoadCallback currentCallback = (AdLoadCallback2) getCallback(adTag);
                AdRequestParams currentRequest = (AdRequestParams) getRequest(adTag);
                if (currentRequest == null) {
                    currentRequest = requestData;
                }
                // Failure marks the placement 2 and drops its impression flag. A retry, when
                // allowed and the request is not recycled, is started before the failure is
                // reported.
                setPlacementState(placement, adTag, 2);
                impressionFlags.remove(placement);

                if (!currentRequest.isRecycled() && !TextUtils.isEmpty(placement.adUnitId)
                        && contextRef.get() != null && getAdConfig().retriesOnLoadFailure()) {
                    markLoading(placement);
                    retryLoad(contextRef.get().getApplicationContext(), currentRequest, adTag, new AdErrorInfo(errorCode), currentCallback);
                }

                if (getAdConfig().enabled && !currentRequest.isRecycled()) {
                    if (currentCallback != null) {
                        // A null error is passed on as null rather than wrapped.
                        currentCallback.onFailed(errorCode != null ? new AdErrorInfo(errorCode) : null);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(errorCode != null ? new AdErrorInfo(errorCode) : null);
                    }
                }
            }

            @Override
            public void onAdOpened() {
                CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                if (getAdConfig().enabled && !requestData.isRecycled()) {
                    String adTag = getPlacementKey(placement);
                    AdEventCallback currentCallback = (AdLoadCallback2) getCallback(adTag);
                    if (currentCallback != null) {
                        currentCallback.onAdOpened();
                    }
                } else {
                    if (callback != null) {
                        callback.onAdOpened();
                    }
                }
            }

            @Override
            public void onAdClosed() {
                CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                if (getAdConfig().enabled && !requestData.isRecycled()) {
                    String adTag = getPlacementKey(placement);
                    AdEventCallback currentCallback = (AdLoadCallback2) getCallback(adTag);
                    if (currentCallback != null) {
                        currentCallback.onAdClosed();
                    }
                } else {
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                }
            }


            @Override
            public void onAdClicked() {
                CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                String adTag = getPlacementKey(placement);
                AdLoadCallback2 currentCallback = (AdLoadCallback2) getCallback(adTag);
                AdRequestParams currentRequest = (AdRequestParams) getRequest(adTag);
                if (currentRequest == null) {
                    currentRequest = requestData;
                }
                trackClick(context, currentRequest.placement, currentRequest.scene);
            }


            @Override
            public void onAdImpression() {
                CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                String adTag = getPlacementKey(placement);
                AdLoadCallback2 currentCallback = (AdLoadCallback2) getCallback(adTag);
                AdRequestParams currentRequest = (AdRequestParams) getRequest(adTag);
                if (currentRequest == null) {
                    currentRequest = requestData;
                }
                // An impression is tracked only while the flag is FALSE, which loadBanner sets for
                // a fresh load; removing it means each such load is tracked once.
                if (impressionFlags.get(placement) != null && Boolean.FALSE.equals(impressionFlags.get(placement))) {
                    impressionFlags.remove(placement);
                    trackImpression(context, placement, currentRequest.scene);
                }
            }
        };

        // A cached view gets this call's listener so its events use this request's state.
        AdView bannerAdView = (AdView) getAdView(requestData.placement, adTag);
        if (bannerAdView != null) {
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            bannerAdView.setAdListener(adListener);
        } else {
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        }
        // The cached view may be reused only when it has a size and unit id, is loaded (state 1)
        // and needs no refresh.
        boolean reuseExisting = bannerAdView != null && bannerAdView.getAdSize() != null
                && !TextUtils.isEmpty(bannerAdView.getAdUnitId())
                && getPlacementState(requestData.placement, adTag) == 1
                && !shouldRefresh(requestData);

        if (getAdConfig().enabled && !requestData.isRecycled() && reuseExisting) {
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            if (!requestData.reuseView) {
                trackLoad(context, requestData.placement, requestData.scene);
            }
            // A forced reload, or a placement for which isAttached holds, gets a new AdView;
            // otherwise a loaded banner with a callback is shown and reported as loaded at once.
            if (requestData.forceReload || isAttached(requestData.placement, adTag)) {
                CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                requestNewAd(requestData, adTag, adListener);
            } else {
                int state = getPlacementState(requestData.placement, adTag);
                if (getCallback(adTag) != null && state == 1) {
                    CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                    if (!isInFlight(requestData.placement)) {
                        cancelPending(adTag);
                        showAd(contextRef.get(), requestData, (AdLoadCallback2) getCallback(adTag));
                    }
                    AdViewHolder holder = new AdViewHolder(bannerAdView);
                    ((AdLoadCallback2) getCallback(adTag)).onLoaded(holder);
                }
            }
            if (requestData.getGroup() != null) {
                attachAdView(requestData.getGroup(), bannerAdView);
            }
        } else {
            // A fresh load sets the impression flag to false so the first impression is tracked; a
            // reuse load removes it.
            if (!requestData.reuseView) {
                impressionFlags.put(requestData.placement, false);
            } else {
                impressionFlags.remove(requestData.placement);
            }
            synchronized (lock) {
                Objects.requireNonNull(requestData.placement);
                int state = getPlacementState(requestData.placement, adTag);
                // A forced reload or any state other than 0 starts a new ad. While a load is
                // running (0) the listener is only stored in listenerMap for the placement instead
                // of starting a second load.
                if (requestData.forceReload || state != 0) {
                    CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                    requestNewAd(requestData, adTag, adListener);
                } else {
                    CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                    synchronized (this) {
                        HashMap<AdPlacement, AdListener> listeners = listenerMap;
                        if (listeners != null) {
                            listeners.put(requestData.placement, adListener);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new AdView and loads it through refreshAd. Recycled requests with a container
     * context use that context, all others the SDK's context. The reload flags are cleared and the
     * view stored before the load starts.
     */
    public final void requestNewAd(AdRequestParams requestData, String adTag, AdListener adListener) {
        AdView bannerAdView;
        if (requestData.isRecycled() && requestData.getGroup() != null && requestData.getGroup().getContext() != null) {
            bannerAdView = new AdView(requestData.getGroup().getContext());
        } else {
            bannerAdView = new AdView(AdSdkManager.instance.getContext());
        }
        bannerAdView.setAdSize(requestData.size);
        bannerAdView.setAdUnitId(requestData.placement.adUnitId);
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        bannerAdView.setAdListener(adListener);
        requestData.forceReload = false;
        requestData.reuseView = false;
        clearLoading(requestData.placement);
        storeView(requestData.placement, adTag, bannerAdView);
        refreshAd(requestData, bannerAdView);
    }

}
