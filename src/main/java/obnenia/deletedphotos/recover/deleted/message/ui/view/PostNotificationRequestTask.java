/*
 * Runnable for the home screen that either asks for the post-notification permission or only marks
 * the activity for a settings redirect, depending on a global ads flag.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

import java.util.Objects;


/**
 * Run shortly after the home screen's permission retry: asks for the post-notification permission.
 */
public final class PostNotificationRequestTask implements Runnable {
    public final HomeActivity activity;

    public PostNotificationRequestTask(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HomeActivity homeActivity = this.activity;
        AdSdkManager adSdkManager = AdSdkManager.instance;
        // Throws a NullPointerException if the AdSdkManager singleton is not set, even though only
        // the static flag is read afterwards.
        Objects.requireNonNull(adSdkManager);
        // While ads are enabled no request is made; otherwise the redirect flag is cleared before
        // the request.
        if (AdFlags.adsEnabled) {
            homeActivity.needsSettingsRedirect = true;
            return;
        }
        homeActivity.needsSettingsRedirect = false;
        homeActivity.requestPostNotificationPermission();
    }
}
