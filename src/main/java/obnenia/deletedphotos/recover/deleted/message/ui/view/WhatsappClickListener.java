/*
 * A click handler bound to one SwitchAppDialog that sets the dialog's selected option to 0 on
 * every click; the dialog handles what follows.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/**
 * Tapping the WhatsApp row selects option 0.
 */
public final class WhatsappClickListener implements View.OnClickListener {
    public final SwitchAppDialog dialog;

    public WhatsappClickListener(SwitchAppDialog switchAppDialog) {
        this.dialog = switchAppDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.setSelectedOption(0);
    }
}
