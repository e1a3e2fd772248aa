// Stand-in for the in-house ad SDK (not the real library): the SDK's default app-open callback (it shows nothing of its own here).
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

public class AppOpenCallback implements AdCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    public void onAdShowRequested(Activity activity) {
    }

    public void onAdSkipped(Activity activity) {
    }

    public void onAdFinished(Activity activity) {
    }
}
