/*
 * Click listener that selects option 2 in a SwitchAppDialog, whichever view was clicked.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final SwitchAppDialog dialog;

    private void selectOption(SwitchAppDialog switchAppDialog, View view) {
        switchAppDialog.setSelectedOption(2);
    }

    public SelectionClickListener(SwitchAppDialog switchAppDialog) {
        this.dialog = switchAppDialog;
    }

    @Override
    public final void onClick(View view) {
        selectOption(this.dialog, view);
    }
}
