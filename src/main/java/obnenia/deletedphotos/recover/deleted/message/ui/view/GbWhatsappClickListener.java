/*
 * Click listener bound to one SwitchAppDialog; the clicked view is ignored, and only the fixed
 * option value is passed on.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

/**
 * Tapping the GBWhatsApp row selects option 2.
 */
public final class GbWhatsappClickListener implements View.OnClickListener {
    public final SwitchAppDialog dialog;

    public GbWhatsappClickListener(SwitchAppDialog switchAppDialog) {
        this.dialog = switchAppDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.setSelectedOption(2);
    }
}
