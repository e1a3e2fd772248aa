/*
 * Click handler that holds a popup window and the home activity. On click it dismisses the popup
 * and then calls the activity's startSelectMode.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.PopupWindow;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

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
        int mode = HomeActivity.clickCount;
        // Both captured references are checked before any UI call, so a null popup or activity
        // throws NullPointerException and nothing is dismissed.
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The popup is dismissed first, so it is already closing when select mode starts.
        popupWindow.dismiss();
        activity.startSelectMode();
    }

}
