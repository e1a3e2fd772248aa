/*
 * Closes the permission guide activity on any click of the view it is attached to; which view was
 * clicked is not checked.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.PermissionGuideActivity;


public final class PermissionGuideClickListener implements View.OnClickListener {

    public final PermissionGuideActivity activity;

    public PermissionGuideClickListener(PermissionGuideActivity permissionGuideActivity) {
        this.activity = permissionGuideActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
