// Stand-in for the in-house ad SDK (not the real library): the remote config fetch on its own thread; there is none to fetch here, so it
// loads nothing (AdSdkManager.loadConfig fails at once).
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class AdSdkConfigTask implements Runnable {
    public final AdSdkManager manager;
    public final AppState appState;

    public AdSdkConfigTask(AdSdkManager manager, AppState appState) {
        this.manager = manager;
        this.appState = appState;
    }

    @Override
    public void run() {
        manager.loadConfig(appState, null, manager.loadCallback);
    }
}
