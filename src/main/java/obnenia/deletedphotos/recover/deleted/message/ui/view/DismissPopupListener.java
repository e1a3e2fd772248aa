package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.PopupWindow;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;


/**
 * PopupWindow dismiss
 * and startSelectMode
 */
public final class DismissPopupListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final HomeActivity activity;

    public DismissPopupListener(PopupWindow popupWindow, HomeActivity activity) {
        this.popupWindow = popupWindow;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The popup is closed before select mode starts.
        popupWindow.dismiss();
        activity.startSelectMode();
    }

}
