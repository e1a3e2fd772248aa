/*
 * Shows the path and permission guide layout and sends taps anywhere on its root to
 * PermissionGuideClickListener.
 */
package com.renbevia.msg.photo.recovery.ui.activity;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbevia.msg.photo.recovery.R;

import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker;
import obnenia.deletedphotos.recover.deleted.message.ui.view.BaseGuideActivity;
import obnenia.deletedphotos.recover.deleted.message.ui.view.GuideState;
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionGuideClickListener;

/**
 * 描述: 路径、权限引导
 */
public final class PermissionGuideActivity extends BaseGuideActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_path_permission_guide);

        // Tracked from creation until onDestroy removes it. Each creation also resets the shared
        // GuideState.guideShown flag to false, as the notification guide does.
        ActivityTracker.addActivity(this);
        GuideState.guideShown = false;
        ((ConstraintLayout) findViewById(R.id.cl_root)).setOnClickListener(new PermissionGuideClickListener(this));
    }

    @Override
    public void onDestroy() {
        // This removal pairs with addActivity in onCreate, so tracking ends when this activity is
        // destroyed.
        ActivityTracker.removeActivity(this);
        super.onDestroy();
    }
}
