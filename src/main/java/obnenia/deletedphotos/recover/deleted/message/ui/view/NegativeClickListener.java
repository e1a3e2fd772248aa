package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/**
 * "No thanks" of SwitchAppDialog: closes it and tells the listener that nothing was chosen.
 */
public final class NegativeClickListener implements View.OnClickListener {
    public final SwitchAppDialog dialog;

    public NegativeClickListener(SwitchAppDialog switchAppDialog) {
        this.dialog = switchAppDialog;
    }

    @Override
    public final void onClick(View view) {
        SwitchAppDialog dialog = this.dialog;
        dialog.dismiss();
        AppChoiceListener listener = dialog.choiceListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
