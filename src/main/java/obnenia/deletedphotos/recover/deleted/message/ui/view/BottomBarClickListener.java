package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

/**
 * The permission tips bar: asks for what its text names, the post-notification permission first (its answer
 * brings up the storage dialog when storage access is missing too), else storage access.
 */
public final class BottomBarClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public BottomBarClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        if (!PermissionChecks.hasPostNotificationPermission(activity)) {
            // An answer within moments of the request means the system did not ask: the settings open instead.
            activity.lastNotificationPermissionRequest = System.currentTimeMillis();
            activity.requestPostNotificationPermission();
        } else if (!PermissionChecks.hasStoragePermission()) {
            activity.requestStoragePermission();
        }
    }
}
