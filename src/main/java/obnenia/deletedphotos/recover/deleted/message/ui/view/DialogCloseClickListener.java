package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;


public final class DialogCloseClickListener implements View.OnClickListener {

    public final DeleteConfirmDialog dialog;

    @Override
    public final void onClick(View view) {
        DeleteConfirmDialog deleteConfirmDialog = dialog;
        // Dismisses first, then reports an empty message. The callback is optional and is skipped
        // when null.
        deleteConfirmDialog.dismiss();
        ResultCallback resultCallback = deleteConfirmDialog.callback;
        if (resultCallback != null) {
            resultCallback.onMessage("");
        }
    }

    public DialogCloseClickListener(DeleteConfirmDialog deleteConfirmDialog) {
        this.dialog = deleteConfirmDialog;
    }
}
