/*
 * A click handler bound to one SwitchAppDialog that sets the dialog's selected option to 1 on
 * every click; what that selection leads to is up to the dialog.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/**
 * Tapping the WhatsApp Business row selects option 1.
 */
public final class WhatsappBusinessClickListener implements View.OnClickListener {
    public final SwitchAppDialog dialog;

    public WhatsappBusinessClickListener(SwitchAppDialog switchAppDialog) {
        this.dialog = switchAppDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.setSelectedOption(1);
    }
}
