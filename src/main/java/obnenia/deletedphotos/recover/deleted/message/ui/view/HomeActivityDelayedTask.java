package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

import java.util.Objects;


/**
 * Deferred step for HomeActivity.
 */
public final class HomeActivityDelayedTask implements Runnable {
    public final HomeActivity activity;

    public HomeActivityDelayedTask(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HomeActivity homeActivity = this.activity;
        AdSdkManager adSdkManager = AdSdkManager.instance;
        // Throws if the ad SDK instance is not yet set.
        Objects.requireNonNull(adSdkManager);
        // With ads enabled it only sets the redirect flag. Otherwise it clears the flag and asks
        // for the notification permission now.
        if (AdFlags.adsEnabled) {
            homeActivity.needsSettingsRedirect = true;
            return;
        }
        homeActivity.needsSettingsRedirect = false;
        homeActivity.requestPostNotificationPermission();
    }
}
