package com.renbevia.msg.photo.recovery.ui.activity;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbevia.msg.photo.recovery.R;

import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker;
import obnenia.deletedphotos.recover.deleted.message.ui.view.BaseGuideActivity;
import obnenia.deletedphotos.recover.deleted.message.ui.view.GuideState;
import obnenia.deletedphotos.recover.deleted.message.ui.view.RootClickListener;

public final class PermissionStorageGuideActivity extends BaseGuideActivity {
    public static final int DEFAULT_STATE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_path_permission_storage_guide);
        ActivityTracker activityTracker = ActivityTracker.INSTANCE;
        ActivityTracker.register(this);
        GuideState.shown = false;
        ((ConstraintLayout) findViewById(R.id.cl_root)).setOnClickListener(new RootClickListener(this));
        GuideState.shown = false;
    }

    @Override
    public void onDestroy() {
        ActivityTracker activityTracker = ActivityTracker.INSTANCE;
        ActivityTracker.unregister(this);
        super.onDestroy();
    }
}
