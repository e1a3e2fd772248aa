package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;


public final class DialogCloseClickListener implements View.OnClickListener {

    public final DeleteConfirmDialog dialog;

    @Override
    public final void onClick(View view) {
        DeleteConfirmDialog deleteConfirmDialog = dialog;
        // Dismisses first, then confirms with an empty text. The callback is optional and is skipped
        // when null.
        deleteConfirmDialog.dismiss();
        ResultCallback resultCallback = deleteConfirmDialog.callback;
        if (resultCallback != null) {
            resultCallback.onConfirm("");
        }
    }

    public DialogCloseClickListener(DeleteConfirmDialog deleteConfirmDialog) {
        this.dialog = deleteConfirmDialog;
    }
}
