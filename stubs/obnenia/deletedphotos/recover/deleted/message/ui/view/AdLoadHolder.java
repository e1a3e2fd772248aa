// Stand-in for the in-house ad SDK (not the real library): holds the app's callback of one app-open ad load.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class AdLoadHolder extends AppOpenAdCacheBase {
    public final AdLoadCallback callback;
    public final AdEntry entry;

    public AdLoadHolder(AdLoadCallback callback, AdEntry entry) {
        this.callback = callback;
        this.entry = entry;
    }

    public void fail(AdError2 error) {
        if (callback != null) {
            callback.onFailed(error);
        }
    }

    @Override
    public void onFailed(AdError2 error) {
        fail(error);
    }
}
