/*
 * Cleans up the upload manager's event store under its guard, then checks connectivity: with no
 * connected network it runs a RescheduleTask under the guard, otherwise it calls logAndUpdateState
 * for the request. A GuardException reschedules the request through the work scheduler with
 * requestCode plus one. The callback runs in every case through the finally block.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class RetryRunnable implements Runnable {

    public final UploadManager handler;
    public final UploadRequest request;
    public final int requestCode;
    public final Runnable callback;

    public RetryRunnable(UploadManager handler, UploadRequest request, int requestCode, Runnable callback) {
        this.handler = handler;
        this.request = request;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public final void run() {

        UploadManager processor = this.handler;
        int requestCode = this.requestCode;
        Runnable callback = this.callback;
        try {
            processor.guard.runCriticalSection(processor.eventStore::cleanUp);

            NetworkInfo networkInfo = ((ConnectivityManager) processor.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, so null counts as
            // disconnected.
            boolean isConnected = networkInfo != null && networkInfo.isConnected();

            if (!isConnected) {
                processor.guard.runCriticalSection(new RescheduleTask(processor, request, requestCode));
            } else {
                processor.logAndUpdateState(request, requestCode);
            }
        } catch (GuardException e) {

            processor.workScheduler.schedule(request, requestCode + 1);
        } finally {
            callback.run();
        }
    }
}
