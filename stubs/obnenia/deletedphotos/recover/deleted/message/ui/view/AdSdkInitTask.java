// Stand-in for the in-house ad SDK (not the real library): the SDK start on its own thread.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class AdSdkInitTask implements Runnable {
    public final AdSdkManager manager;
    public final AppState appState;

    public AdSdkInitTask(AdSdkManager manager, AppState appState) {
        this.manager = manager;
        this.appState = appState;
    }

    @Override
    public void run() {
        manager.started.set(true);
    }
}
