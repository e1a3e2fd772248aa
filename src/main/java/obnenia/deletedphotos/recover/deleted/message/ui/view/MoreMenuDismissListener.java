package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.PopupWindow;

import com.renbevia.msg.photo.recovery.databinding.ActivityHomeBinding;
import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

/**
 * The toolbar more menu has closed: the dim over the home screen goes with it.
 */
public final class MoreMenuDismissListener implements PopupWindow.OnDismissListener {
    public final HomeActivity activity;

    public MoreMenuDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        ((ActivityHomeBinding) activity.getBinding()).overlayView.setVisibility(View.GONE);
    }
}
