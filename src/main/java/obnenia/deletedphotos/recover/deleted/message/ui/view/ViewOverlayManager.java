/*
 * Loads a list of ad items and shows them per view group as AdTracker overlays. Each group gets a
 * key from its tag, with a random UUID assigned when the tag is empty, and listeners and overlays
 * are stored under that key. loadItems either answers from the cached list after a successful load
 * or starts one background FetchItemsTask, whose callback fills the cache and notifies listeners.
 * removeOverlay cancels a group's timer, reports an active overlay and forgets the group.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewOverlayManager {
    /**
     * A single shared instance, created when the class loads.
     */
    public static ViewOverlayManager sharedInstance = new ViewOverlayManager();
    public final String tag = ViewOverlayManager.class.getSimpleName();
    public final String tagPrefix = CryptoUtils.decrypt((new byte[]{}), (new byte[]{}));
    public boolean loaded = false;
    public ArrayMap<String, AdEventListener> listeners = new ArrayMap<>();
    public ArrayMap<String, AdTracker> overlays = new ArrayMap<>();
    /**
     * Cache of the last non-empty loaded list; a successful load clears and refills it.
     */
    public List<AdItem> items = new ArrayList<>();
    /**
     * Key of the tagged group from the latest loadItems call. The failure paths notify this group
     * rather than the key the callback captured.
     */
    public String currentGroupId = "";
    // -1: idle, 0: loading, 1: loaded, 2: failed
    public AtomicInteger loadState = new AtomicInteger(-1);

    /**
     * Returns "" for a null group. Otherwise the tag is set once, so repeated calls on one group
     * return the same UUID string; a non-string tag is used through toString.
     */
    public String getGroupKey(ViewGroup group) {
        if (group == null) return "";
        Object currentTag = group.getTag();

        if (currentTag == null || currentTag.equals("")) {
            String uuid = UUID.randomUUID().toString();
            group.setTag(uuid);
        }
        return group.getTag().toString();
    }

    @WorkerThread
    public final List<AdItem> parseItems(String jsonString, AppState context) {
        List<AdItem> items = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = jsonArray.getJSONObject(i);
                    AdItem item = new AdItem();
                    // enabled defaults to true when the field is absent.
                    item.enabled = jsonItem.optBoolean(CryptoUtils.decrypt((new byte[]{(byte) 0xe5, (byte) 0x2c, (byte) 0x46, (byte) 0xb7, (byte) 0xff, (byte) 0x8c, (byte) 0x2d}), (new byte[]{})), true);
                    item.name = jsonItem.optString(CryptoUtils.decrypt((new byte[]{}), (new byte[]{})));
                    item.url = jsonItem.optString(CryptoUtils.decrypt((new byte[]{}), (new byte[]{})));
                    item.type = jsonItem.optString(CryptoUtils.decrypt((new byte[]{}), (new byte[]{})));
                    item.label = jsonItem.optString(CryptoUtils.decrypt((new byte[]{}), (new byte[]{})));
                    String lang = context.getResources().getConfiguration().locale.getLanguage();
                    JSONArray detailItems = jsonItem.optJSONArray(CryptoUtils.decrypt((new byte[]{}), (new byte[]{})));
                    if (detailItems != null && detailItems.length() != 0) {
                        // Detail selection starts with the first entry. An entry matching a fixed
                        // fallback language replaces it but the loop continues, while an entry
                        // matching the device language wins and stops the loop. For example, with
                        // entries [de, fallback, en], an English device picks en and a French
                        // device picks the fallback entry.
                        JSONObject detailItem = detailItems.getJSONObject(0);
                        for (int n = 0; n < detailItems.length(); n++) {
                            JSONObject tmpItem = detailItems.getJSONObject(n);
                            String language = tmpItem.optString(CryptoUtils.decrypt((new byte[]{}), (new byte[]{})));
                            if (language.equalsIgnoreCase(CryptoUtils.decrypt((new byte[]{}), (new byte[]{})))) {
                                detailItem = detailItems.getJSONObject(n);
                            }
                            if (language.equalsIgnoreCase(lang)) {
                                detailItem = detailItems.getJSONObject(n);
                                break;
                            }
                        }

                        detailItem.optString(CryptoUtils.decrypt((new byte[]{}), (new byte[]{})));
                        // If details is null this throws, and the outer catch ends parsing.
                        Objects.requireNonNull(item.details);
                        item.details.title = detailItem.optString(CryptoUtils.decrypt((new byte[]{}), (new byte[]{})));
                        item.details.description = detailItem.optString(CryptoUtils.decrypt((new byte[]{}), (new byte[]{})));
                        item.details.action = detailItem.optString(CryptoUtils.decrypt((new byte[]{}), (new byte[]{})));
                    }

                    boolean isValid = !TextUtils.isEmpty(item.url);

                    if (isValid) items.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
                CryptoUtils.decrypt((new byte[]{}), (new byte[]{}));
            }
        }

        return items;
    }

    public interface LoadCallback {
        void onLoaded(List<AdItem> items);

        void onError();
    }

    public void loadItems(final ViewGroup group, @Nullable AdEventListener listener) {
        final AdSdkManager sdkManager = AdSdkManager.instance;
        // The SDK is initialised before any key, listener or load work.
        sdkManager.ensureInitialized();
        final String key = getGroupKey(group);
        if (group != null && group.getTag() != null) {
            currentGroupId = key;
        }

        // An empty key (null group) stores no listener. Registering again for the same group
        // replaces the earlier listener.
        if (!TextUtils.isEmpty(key)) {
            listeners.put(key, listener);
        }

        // Cached path: with items present and state 1, the list is delivered at once. An overlay
        // is shown only when the listener returns tracking info.
        if (items != null && !items.isEmpty() && loadState.get() == 1) {
            loaded = true;

            if (listeners.get(key) != null) {
                final AdResponse response = new ListItemSource(items);
                listeners.get(key).onResponse(response);
                AdTracker.TrackingInfo tracking = listeners.get(key).getTracking(response);
                if (tracking == null) {
                    Objects.requireNonNull(getConfig());
                }
                if (tracking != null) {
                    showOverlay(group, response.items, tracking);
                }
            }
            return;
        }
        // While a load runs (state 0), further calls only register their listener. The pending
        // callback notifies its own captured key on success and currentGroupId on failure.
        if (loadState.get() == 0) return;

        // Set to loading before submitting, so calls arriving during the fetch return at the check
        // above.
        loadState.set(0);
        LoadCallback callback = new LoadCallback() {
            public void onLoaded(List<AdItem> items) {
                // A non-empty result sets state 1 and replaces the cache. An empty one sets state
                // 2 and tells the latest group's listener there are no items.
                if (!items.isEmpty()) {
                    loadState.set(1);
                    ViewOverlayManager.this.items.clear();
                    ViewOverlayManager.this.items.addAll(items);
                    // Here this is the anonymous callback, so the lock is held on the callback
                    // object.
                    synchronized (this) {
                        if (!TextUtils.isEmpty(key) && listeners.get(key) != null) {
                            final AdResponse response = new ListItemSource(items);
                            listeners.get(key).onResponse(response);
                            AdTracker.TrackingInfo tracking = listeners.get(key).getTracking(response);
                            if (tracking == null) {
                                Objects.requireNonNull(getConfig());
                            }
                            if (tracking != null) {
                                showOverlay(group, response.items, tracking);
                            }
                        }
                    }
                } else {

                    loadState.set(2);
                    synchronized (this) {
                        if (!TextUtils.isEmpty(currentGroupId) && listeners.get(currentGroupId) != null)
                            listeners.get(currentGroupId).onNoItems(null);
                    }
                }
            }

            public void onError() {
                // Errors are handled like empty results. Since state 2 is neither 0 nor 1, the
                // next loadItems call starts a fresh fetch.
                loadState.set(2);
                synchronized (this) {
                    if (!TextUtils.isEmpty(currentGroupId) && listeners.get(currentGroupId) != null)
                        listeners.get(currentGroupId).onNoItems(null);
                }
            }
        };
        AppState appState = sdkManager.appState;
        // FetchItemsTask receives the manager, the SDK's app state and the callback, and runs on
        // the scheduler's shared executor.
        TaskScheduler.getInstance().executor.submit(new FetchItemsTask(this, appState, callback));
    }

    public void showOverlay(ViewGroup group, List<AdItem> items, AdTracker.TrackingInfo tracking) {
        AdTracker overlay = new AdTracker(group, items, tracking);
        // Replaces any overlay entry stored earlier under the same group key.
        overlays.put(getGroupKey(group), overlay);
    }

    public void removeOverlay(ViewGroup group) {
        // Groups without a tag have no stored state. The key is read straight from the tag, so no
        // new UUID is created here.
        if (group == null || group.getTag() == null) return;
        String key = group.getTag().toString();

        listeners.remove(key);
        if (overlays.get(key) != null) {
            AdTracker overlay = overlays.get(key);
            Timer timer = overlay.timer;
            // The timer is cancelled and dropped first. An overlay with a target that is still
            // active is then reported, and both target references are cleared.
            if (timer != null) {
                timer.cancel();
                overlay.timer = null;
            }
            if (overlay.target != null) {
                if (overlay.isActive()) {
                    overlay.report(overlay.targetRef.get());
                }
            }
            overlay.target = null;
            overlay.targetRef = null;
        }
        overlays.remove(key);
    }

    public AdEventListener getLastListener() {
        if (listeners != null && !listeners.isEmpty()) {
            // ArrayMap orders entries by key hash, so this is the last entry in that order, not
            // necessarily the most recently added.
            return listeners.valueAt(listeners.size() - 1);
        }
        return null;
    }

    public OverlayConfig getConfig() {
        // Reads the config from the SDK manager's settings on each call.
        return AdSdkManager.instance.getSettings().config;
    }

    /**
     * Forwards app foreground and background changes as ForegroundTask or BackgroundTask jobs on
     * the shared executor, each given this listener with its app state and load callback.
     */
    public class ForegroundListener implements AppState.AppStateListener {
        public AppState context;
        public LoadCallback callback;

        public ForegroundListener(AppState context, LoadCallback callback) {
            this.context = context;
            this.callback = callback;

        }

        @Override
        public void onForeground() {
            TaskScheduler.getInstance().executor.submit(new ForegroundTask(this));
        }

        @Override
        public void onBackground() {
            TaskScheduler.getInstance().executor.submit(new BackgroundTask(this));
        }
    }
}
