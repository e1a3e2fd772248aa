// Stand-in for the in-house ad SDK (not the real library): told when the remote config has loaded or failed (it always fails here).
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class SdkLoadCallback {
    public final AdSdkManager manager;
    public final AppState appState;

    public SdkLoadCallback(AdSdkManager manager, Object source, AppState appState) {
        this.manager = manager;
        this.appState = appState;
    }

    /** Without a remote config the app goes on without ads. */
    public void onFailed() {
    }
}
