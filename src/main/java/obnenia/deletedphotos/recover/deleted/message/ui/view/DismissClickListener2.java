/*
 * Click listener that dismisses its ActionDialog first and then passes the dialog's text to the
 * dialog's listener.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final ActionDialog dialog;

    public DismissClickListener2(ActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        ActionDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
        DialogActionListener listener = dialog.listener;
        // A null listener means the click only dismisses, with no callback.
        if (listener != null) {
            listener.onAction(dialog.text);
        }
    }
}
