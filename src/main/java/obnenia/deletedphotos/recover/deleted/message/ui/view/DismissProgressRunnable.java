/*
 * Runnable that closes the home activity's loading dialog if one is set.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

public final class DismissProgressRunnable implements Runnable {
    public final HomeActivity activity;

    private void dismissDialog(HomeActivity activity) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            // Clearing the field means that a second run finds null and does nothing.
            activity.loadingDialog = null;
        }
    }

    public DismissProgressRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        dismissDialog(this.activity);
    }
}
