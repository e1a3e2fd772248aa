package com.renbevia.msg.photo.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.renbevia.msg.photo.recovery.databinding.ActivityHomeBinding;
import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ConnectivityTracker;

/** Issue 3: the app starts from its manifest's launcher activity and goes on to the home screen with its two tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** What a new process starts with: no live activities and no connectivity listener (other tests share them). */
    static void freshProcess() {
        ActivityTracker.activities.clear();
        ConnectivityTracker.Monitor.Holder.instance.listeners.clear();
        ConnectivityTracker.Monitor.Holder.instance.receiver = null;
    }

    /**
     * The launcher activity of the manifest, started as the launcher would, and each screen it goes on to until one
     * stays; their controllers are added to screens.
     */
    static void launch(List<ActivityController<? extends Activity>> screens) throws Exception {
        RecoveryApp app = (RecoveryApp) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        while (intent != null) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            screens.add(controller);
            // The splash waits for its launch ad, which fails to load, and goes on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = controller.get().isFinishing() ? shadowOf(controller.get()).getNextStartedActivity() : null;
        }
    }

    @Before
    public void setUp() {
        freshProcess();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : screens) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theLauncherActivityLeadsToTheHomeScreenWithItsTwoTabs() throws Exception {
        launch(screens);
        assertEquals(2, screens.size());
        HomeActivity home = (HomeActivity) screens.get(1).get();
        TabLayout tabs = ((ActivityHomeBinding) home.getBinding()).tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals(home.getString(R.string.chat_messages), tabs.getTabAt(0).getText());
        assertEquals(home.getString(R.string.media_files), tabs.getTabAt(1).getText());
        assertTrue(home.chatFragment.isAdded());
        assertTrue(home.mediaFragment.isAdded());
    }
}
