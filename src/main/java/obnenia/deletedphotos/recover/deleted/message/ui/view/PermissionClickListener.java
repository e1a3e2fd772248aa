package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;

/**
 * The media tab's allow button: asks the home screen for the access the tab's prompt names,
 * notification access first, then storage.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final MediaFragment fragment;

    public PermissionClickListener(MediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!(fragment.getActivity() instanceof SelectionCallback)) {
            return;
        }
        SelectionCallback host = (SelectionCallback) fragment.getActivity();
        if (!PermissionChecks.hasNotificationAccess()) {
            host.openNotificationAccessSettings();
        } else {
            host.requestStoragePermission();
        }
    }
}
