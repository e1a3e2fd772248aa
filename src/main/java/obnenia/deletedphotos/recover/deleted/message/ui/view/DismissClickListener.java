/*
 * Click listener for a delete-confirm dialog that dismisses the dialog and then, if a callback is
 * set, calls its onCancel.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;


public final class DismissClickListener implements View.OnClickListener {
    public final DeleteConfirmDialog dialog;

    public DismissClickListener(DeleteConfirmDialog deleteConfirmDialog) {
        this.dialog = deleteConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        DeleteConfirmDialog deleteConfirmDialog = this.dialog;
        // Dismissed first, so onCancel runs with the dialog already closed; a null callback just
        // skips the notification.
        deleteConfirmDialog.dismiss();
        ResultCallback resultCallback = deleteConfirmDialog.callback;
        if (resultCallback != null) {
            resultCallback.onCancel();
        }
    }
}
