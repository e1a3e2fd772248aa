/*
 * Closes the rate dialog on a click, then calls the dialog's listener, if one is set, with
 * onRateLater.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    @Override
    public final void onClick(View view) {
        RateDialog rateDialog = this.dialog;
        rateDialog.dismiss();
        RateDialog.Listener listener = rateDialog.listener;
        if (listener != null) {
            listener.onRateLater();
        }
    }

    public DialogDismissClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }
}
