// Stand-in for the in-house ad SDK (not the real library): the Mobile Ads load callback of an app-open ad: it marks the placement failed
// and tells the waiting callbacks (loads never fill here).
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final AdLoadState loadState;

    public AppOpenLoadCallback(AppOpenManager manager, AdLoadState loadState) {
        this.manager = manager;
        this.loadState = loadState;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Object waiting;
        Object pending;
        synchronized (manager.lock) {
            loadState.placement.setState(2);
            loadState.placement.lastResponseTime = System.currentTimeMillis();
            waiting = manager.ads.remove(loadState.placement);
            pending = manager.pendingCallback;
            manager.pendingCallback = null;
        }
        AdErrorInfo error = new AdErrorInfo(loadAdError);
        if (waiting instanceof AdLoadHolder) {
            ((AdLoadHolder) waiting).fail(error);
        }
        if (pending instanceof AdLoadHolder) {
            ((AdLoadHolder) pending).fail(error);
        }
    }
}
