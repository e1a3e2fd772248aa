// Stand-in for the in-house ad SDK (not the real library): fetches the promo items again when the app comes back.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class ForegroundTask implements Runnable {
    public final ViewOverlayManager.ForegroundListener listener;

    public ForegroundTask(ViewOverlayManager.ForegroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        new FetchItemsTask(ViewOverlayManager.sharedInstance, listener.context, listener.callback).run();
    }
}
