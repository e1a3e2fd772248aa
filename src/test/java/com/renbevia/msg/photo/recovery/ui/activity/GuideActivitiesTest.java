/*
 * Checks that each guide overlay closes when its root view is tapped, and that the instruction
 * screen's back arrow closes it. One shared helper builds each guide activity and asserts it is
 * open before the tap and finishing after.
 */
package com.renbevia.msg.photo.recovery.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renbevia.msg.photo.recovery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide overlays the home screen opens after a settings page, and the how-to-use screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivitiesTest {
    private static void closesOnATap(Class<? extends Activity> type) {
        Activity guide = Robolectric.buildActivity(type).setup().get();
        // This check makes sure the tap, not creation, is what finishes the guide.
        assertFalse(guide.isFinishing());
        guide.findViewById(R.id.cl_root).performClick();
        // The class name is the failure message, so a failure names the guide that stayed open.
        assertTrue(type.getSimpleName(), guide.isFinishing());
    }

    @Test
    public void eachGuideClosesOnATap() {
        closesOnATap(NotificationGuideActivity.class);
        closesOnATap(PermissionGuideActivity.class);
        closesOnATap(PermissionStorageGuideActivity.class);
    }

    @Test
    public void instructionBackArrowLeavesTheScreen() {
        InstructionActivity activity = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        activity.getBinding().ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
