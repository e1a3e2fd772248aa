/*
 * Binds one SwitchAppDialog to a click handler that reads the dialog's choiceListener and
 * selectedOption when the click happens, not when the handler is built.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/**
 * The confirm button of SwitchAppDialog: closes it and reports the selected option.
 */
public final class PositiveClickListener implements View.OnClickListener {
    public final SwitchAppDialog dialog;

    public PositiveClickListener(SwitchAppDialog switchAppDialog) {
        this.dialog = switchAppDialog;
    }

    @Override
    public final void onClick(View view) {
        SwitchAppDialog dialog = this.dialog;
        dialog.dismiss();
        AppChoiceListener listener = dialog.choiceListener;
        // With no listener set, the click only closes the dialog.
        if (listener != null) {
            listener.onChoiceSelected(dialog.selectedOption);
        }
    }
}
