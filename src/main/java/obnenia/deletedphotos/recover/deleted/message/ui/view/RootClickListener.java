/*
 * Finishes the PermissionStorageGuideActivity it was built with on any click of the view it is
 * attached to.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.PermissionStorageGuideActivity;

/**
 * A tap anywhere on the storage guide closes it.
 */
public final class RootClickListener implements View.OnClickListener {
    public final PermissionStorageGuideActivity activity;

    public RootClickListener(PermissionStorageGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // No result is set, so a caller waiting for one gets RESULT_CANCELED.
        this.activity.finish();
    }
}
