/*
 * Deferred task for a HomeActivity. When ads are enabled it only sets the settings-redirect flag.
 * Otherwise it clears that flag and requests the post-notification permission.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HomeActivityDelayedTask implements Runnable {
    public final HomeActivity this$0;

    public HomeActivityDelayedTask(HomeActivity homeActivity) {
        this.this$0 = homeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HomeActivity homeActivity = this.this$0;
        int i = HomeActivity.clickCount;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        AdSdkManager adSdkManager = AdSdkManager.instance;
        Objects.requireNonNull(adSdkManager);
        // With ads enabled, the permission request is skipped entirely.
        if (AdFlags.adsEnabled) {
            homeActivity.needsSettingsRedirect = true;
            return;
        }
        homeActivity.needsSettingsRedirect = false;
        homeActivity.requestPostNotificationPermission();
    }
}
