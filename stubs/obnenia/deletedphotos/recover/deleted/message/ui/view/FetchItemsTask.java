// Stand-in for the in-house ad SDK (not the real library): fetches the promo items from the SDK's server, which can't be had here: it
// fails at once.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class FetchItemsTask implements Runnable {
    public final ViewOverlayManager manager;
    public final AppState appState;
    public final ViewOverlayManager.LoadCallback callback;

    public FetchItemsTask(ViewOverlayManager manager, AppState appState, ViewOverlayManager.LoadCallback callback) {
        this.manager = manager;
        this.appState = appState;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onError();
    }
}
