/*
 * A click handler that closes the PermissionGuideActivity it was built with by calling finish() on
 * it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.PermissionGuideActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionGuideClickListener implements View.OnClickListener {

    public final PermissionGuideActivity activity;

    public PermissionGuideClickListener(PermissionGuideActivity permissionGuideActivity) {
        this.activity = permissionGuideActivity;
    }

    @Override
    public final void onClick(View view) {
        PermissionGuideActivity this$0 = this.activity;
        int i = PermissionGuideActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The clicked view is ignored; any click wired to this listener ends the activity.
        this$0.finish();
    }
}
