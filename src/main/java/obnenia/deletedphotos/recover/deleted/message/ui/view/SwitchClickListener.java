package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.PopupWindow;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

/**
 * The toolbar more menu's "switch app" item: closes the menu and opens the app chooser on the current app; the
 * choice goes to InstallChoiceListener.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final HomeActivity activity;

    public SwitchClickListener(PopupWindow popupWindow, HomeActivity activity) {
        this.popupWindow = popupWindow;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        SwitchAppDialog dialog = new SwitchAppDialog(activity);
        dialog.selectedOption = StoragePaths.pathCounter;
        dialog.choiceListener = new InstallChoiceListener(activity);
        dialog.show();
    }
}
