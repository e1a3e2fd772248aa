/*
 * A popup menu item click handler that holds both the PopupWindow to close and the HomeActivity
 * that it acts on.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.PopupWindow;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;


/**
 * The toolbar more menu's clear item: closes the menu and starts select mode.
 */
public final class SelectModeClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final HomeActivity activity;

    public SelectModeClickListener(PopupWindow popupWindow, HomeActivity activity) {
        this.popupWindow = popupWindow;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The popup is dismissed before startSelectMode is called, so the menu is already closed
        // even if that call throws.
        popupWindow.dismiss();
        activity.startSelectMode();
    }

}
