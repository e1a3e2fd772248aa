// Stand-in for the in-house ad SDK (not the real library): what runs when the app goes to the background (nothing to do here).
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class BackgroundTask implements Runnable {
    public final ViewOverlayManager.ForegroundListener listener;

    public BackgroundTask(ViewOverlayManager.ForegroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
    }
}
