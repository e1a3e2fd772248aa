/*
 * Shows the storage-permission guide screen. It registers with ActivityTracker on create and
 * unregisters on destroy, resets GuideState.shown to false, and passes taps on the root layout to
 * a RootClickListener built around this activity.
 */
package com.renbevia.msg.photo.recovery.ui.activity;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbevia.msg.photo.recovery.R;

import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker;
import obnenia.deletedphotos.recover.deleted.message.ui.view.BaseGuideActivity;
import obnenia.deletedphotos.recover.deleted.message.ui.view.GuideState;
import obnenia.deletedphotos.recover.deleted.message.ui.view.RootClickListener;

public final class PermissionStorageGuideActivity extends BaseGuideActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_path_permission_storage_guide);
        // Paired with removeActivity in onDestroy, so ActivityTracker.activities holds this screen
        // only while it is alive.
        ActivityTracker.addActivity(this);
        GuideState.shown = false;
        ((ConstraintLayout) findViewById(R.id.cl_root)).setOnClickListener(new RootClickListener(this));
    }

    @Override
    public void onDestroy() {
        ActivityTracker.removeActivity(this);
        super.onDestroy();
    }
}
