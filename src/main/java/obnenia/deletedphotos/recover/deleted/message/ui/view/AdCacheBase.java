/*
 * Keeps loaded ads of type A keyed by AdPlacement, schedules delayed and repeating load attempts,
 * and reports ad events to Firebase Analytics. Subclasses supply the cache limit, the view holder
 * and the actual load. scheduleLoad posts a runnable to the TaskScheduler executor. The runnable
 * waits for a live context and a network connection, then calls load; otherwise it reposts itself
 * after getDelay. Ads are read and written through getAd, putAd and removeAd, which lock on adMap,
 * while the synchronized scheduling methods guard pendingLoads with the instance monitor.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AdCacheBase<A, LC extends AdLifecycleController, LCB extends AdLoadCallback<A>, IC extends AdViewHolder2> {

    public final String tag = this.getClass().getSimpleName();
    public final Object lock = new Object();
    /**
     * Ads by placement; every access in this class synchronizes on the map itself.
     */
    public final ArrayMap<AdPlacement, A> adMap = new ArrayMap<>();
    /**
     * Scheduled load runnables by caller key; scheduleLoad cancels the previous entry first, so
     * each key holds at most one.
     */
    public final HashMap<Object, Runnable> pendingLoads = new HashMap<>();
    public final HashMap<AdPlacement, Boolean> loadingFlags = new HashMap<>();

    /**
     * Each of the four log helpers passes a CryptoUtils.decrypt result as the event type to
     * logEvent, so logEvent's checks decide whether anything is sent.
     */
    public void logRequest(Context context, AdPlacement placement, String provider) {
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        logEvent(context, placement, provider, CryptoUtils.decrypt(new byte[]{}, new byte[]{}));
    }

    public void logImpression(Context context, AdPlacement placement, String provider) {
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        logEvent(context, placement, provider, CryptoUtils.decrypt(new byte[]{}, new byte[]{}));
    }

    public void logShow(Context context, AdPlacement placement, String provider) {
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        logEvent(context, placement, provider, CryptoUtils.decrypt(new byte[]{}, new byte[]{}));
    }

    public void logFill(Context context, AdPlacement placement, String provider) {
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        logEvent(context, placement, provider, CryptoUtils.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs an ad event to Firebase Analytics
     *
     * @param mContext  The context
     * @param placement The AdPlacement to log
     * @param provider  The provider to log, cannot be null or empty
     * @param eventType Type of the event, cannot be null or empty
     */
    public final void logEvent(Context mContext, AdPlacement placement, String provider,
                               String eventType) {
        // Nothing is logged while the ads manager is disabled. A null context or placement, or an
        // empty provider, placement id or event type, drops the event silently instead of
        // throwing.
        if (!AdsManager.instance.enabled.get()) return;
        if (mContext == null ||
                placement == null || TextUtils.isEmpty(provider)
                || TextUtils.isEmpty(placement.placementId)
                || TextUtils.isEmpty(eventType))
            return;
        // Parameter names come from CryptoUtils.decrypt; the three values are the provider, the
        // trimmed placement id and the event type.
        String providerKey = CryptoUtils.decrypt
                (new byte[]{},
                        new byte[]{});
        String placementKey = CryptoUtils.decrypt
                (new byte[]{}, new byte[]{});
        String eventTypeKey = CryptoUtils.decrypt
                (new byte[]{}, new byte[]{});

        Map<String, Object> params = new HashMap<>();
        params.put(providerKey, provider);

        // only the last five characters of the placement id are logged
        String placementId = placement.placementId;
        // For example an id of "abcdefgh" is logged as "defgh"; ids of five characters or fewer
        // are logged whole.
        if (placementId.length() > 5) {
            placementId = placementId.substring(placementId.length() - 5);
        }
        params.put(placementKey, placementId);
        params.put(eventTypeKey, eventType);

        // make sure the analytics logger singleton exists
        synchronized (AnalyticsLogger.class) {
            if (AnalyticsLogger.instance == null) {
                AnalyticsLogger.instance = new AnalyticsLogger();
            }
        }
        // An empty event name skips both the Bundle and the Firebase call.
        String analyticsEvent = CryptoUtils.decrypt(new byte[]{},
                new byte[]{});
        if (!TextUtils.isEmpty(analyticsEvent)) {
            try {
                Bundle bundle = new Bundle();
                // Every value put above is a String, so the String branch is the one taken. String
                // is checked before CharSequence and Serializable, and the boxed types before
                // Serializable, because those broader types would otherwise match them first.
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof Byte) {
                        bundle.putByte(key, (Byte) value);
                    } else if (value instanceof String) {
                        bundle.putString(key, (String) value);
                    } else if (value instanceof Character) {
                        bundle.putChar(key, (Character) value);
                    } else if (value instanceof Short) {
                        bundle.putShort(key, (Short) value);
                    } else if (value instanceof Float) {
                        bundle.putFloat(key, (Float) value);
                    } else if (value instanceof CharSequence) {
                        bundle.putCharSequence(key, (CharSequence) value);
                    } else if (value instanceof Parcelable) {
                        bundle.putParcelable(key, (Parcelable) value);
                    } else if (value instanceof Parcelable[]) {
                        bundle.putParcelableArray(key, (Parcelable[]) value);
                    } else if (value instanceof ArrayList) {
                        bundle.putParcelableArrayList(key, (ArrayList) value);
                    } else if (value instanceof SparseArray) {
                        bundle.putSparseParcelableArray(key, (SparseArray) value);
                    } else if (value instanceof Serializable) {
                        bundle.putSerializable(key, (Serializable) value);
                    }
                }
                FirebaseAnalytics.getInstance(mContext).logEvent(analyticsEvent, bundle);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    public A getAd(AdPlacement placement) {
        synchronized (adMap) {
            return adMap.get(placement);
        }
    }

    /**
     * The delay is the base delay times the multiplier raised to the placement's retry count, with
     * the power truncated to a long before multiplying. With delay 1000, multiplier 2 and
     * retryCount 3 this gives 1000 * 8 = 8000. A multiplier of 1.5 with retryCount 1 truncates to
     * 1 and gives 1000.
     */
    public long getDelay(AdPlacement placement) {
        AdConfig.AdTimingEntry timingEntry = AdsManager.instance.getTimingEntry();
        if (timingEntry != null) {
            String unitId = timingEntry.unitId;
            // A valid unit id overwrites the timing entry's delay with the remote config value, so
            // later calls also see the new delay.
            if (AppUtils.isValidString(unitId)) {
                getConfig().delay = RemoteConfigReader.getInstance().getDelay(unitId);
            }
        }
        long delay = getConfig().delay;
        double pow = Math.pow(getConfig().multiplier, placement.retryCount);
        return delay * (long) pow;
    }

    public A removeAd(AdPlacement placement) {
        synchronized (adMap) {
            return adMap.remove(placement);
        }
    }

    public abstract int getCacheLimit();

    public abstract IC createHolder();

    /**
     * Reads the manager's timing entry on each call; getDelay writes the refreshed delay into this
     * same entry.
     */
    public AdConfig.AdTimingEntry getConfig() {
        return AdsManager.instance.getTimingEntry();
    }

    public void putAd(AdPlacement placement, A ad) {
        synchronized (adMap) {
            adMap.put(placement, ad);
        }
    }

    /**
     * Cancels and forgets the runnable pending for key; if nothing is pending for that key, the
     * call does nothing.
     */
    public synchronized void cancelScheduled(Object key) {
        if (pendingLoads.get(key) != null) {
            CryptoUtils.decrypt(new byte[]{}, new byte[]{});
            TaskScheduler.getInstance().executor.cancel(pendingLoads.get(key));
            pendingLoads.remove(key);
        }
    }

    /**
     * Replaces any pending load for key with a runnable posted after getDelay. That runnable keeps
     * retrying at that delay until it can load or its context is gone.
     */
    public synchronized void scheduleLoad(Context context, final LC loader,
                                          final Object key, AdError2 fallback,
                                          final LCB callback) {
        cancelScheduled(key);
        AdsManager.instance.prepare();
        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
        // The context is held weakly so a pending retry does not keep it alive; the load itself
        // uses the application context.
        final WeakReference<Context> contextRef = new WeakReference<>(context);


        Runnable postDelay = new Runnable() {
            @Override
            public void run() {

                // Once the context has been collected, the retry chain ends and the callback
                // receives a null error.
                if (contextRef.get() == null) {
                    if (callback != null) {
                        callback.onError(null);
                    }
                    return;
                }
                // load now when online, unless settings are present and the app state is 4 or 5; otherwise retry later
                if (AdsManager.instance.settings == null || AppState.state != 4 && AppState.state != 5) {
                    if (AppUtils.isOnline(contextRef.get())) {
                        CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                        // Before loading, the loader's loading flag is reset and this runnable's
                        // own entry is cancelled and removed, so no stale retry remains for the
                        // key.
                        loader.loading = false;
                        cancelScheduled(scheduledKey);
                        load(contextRef.get().getApplicationContext(), loader, callback);
                        return;
                    }
                }
                CryptoUtils.decrypt(new byte[]{}, new byte[]{});
                // When offline or in a blocking state, the same runnable reposts itself. The delay
                // is recomputed on each repost from the placement's current retryCount and config.
                TaskScheduler.getInstance().executor.postDelayed(this, getDelay(loader.placement));
            }

            // Captured so the runnable can remove its own pendingLoads entry.
            public final Object scheduledKey = key;
        };
        pendingLoads.remove(key);
        // A null key or an empty String key schedules nothing; keys of other types are accepted.
        // Any previous entry for the key has already been removed either way.
        if (key == null || !(!(key instanceof String) || !TextUtils.isEmpty(key.toString())))
            return;
        pendingLoads.put(key, postDelay);
        TaskScheduler.getInstance().executor.postDelayed(postDelay, getDelay(loader.placement));

    }

    /**
     * Performs the actual load for the loader's placement; the callback may be null.
     */
    public abstract void load(Context context, final LC loader, @Nullable LCB callback);
}
