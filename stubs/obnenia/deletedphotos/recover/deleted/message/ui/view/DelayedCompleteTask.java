// Stand-in for the in-house ad SDK (not the real library): ends a full-screen ad request with a loading dialog after its delay.
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class DelayedCompleteTask implements Runnable {
    public final LoadCallback internalCallback;
    public final AdRequestConfig request;
    public final LoadCallback callback;
    public final boolean success;

    public DelayedCompleteTask(LoadCallback internalCallback, AdRequestConfig request, LoadCallback callback, boolean success) {
        this.internalCallback = internalCallback;
        this.request = request;
        this.callback = callback;
        this.success = success;
    }

    @Override
    public void run() {
        if (request.dialog != null && request.dialog.isShowing()) {
            request.dialog.dismiss();
        }
        if (callback != null) {
            callback.onComplete(success);
        }
    }
}
