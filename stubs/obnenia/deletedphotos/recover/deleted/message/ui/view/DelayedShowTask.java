// Stand-in for the in-house ad SDK (not the real library): shows a full-screen ad once its loading dialog has been up for its delay.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class DelayedShowTask implements Runnable {
    public final AppOpenManager manager;
    public final AdRequestConfig request;
    public final WeakReference<Activity> activityRef;
    public final LoadCallback internalCallback;
    public final LoadCallback callback;

    public DelayedShowTask(AppOpenManager manager, AdRequestConfig request, WeakReference<Activity> activityRef, LoadCallback internalCallback, LoadCallback callback) {
        this.manager = manager;
        this.request = request;
        this.activityRef = activityRef;
        this.internalCallback = internalCallback;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (request.dialog != null && request.dialog.isShowing()) {
            request.dialog.dismiss();
        }
        manager.showAd(activityRef.get(), request, internalCallback);
    }
}
