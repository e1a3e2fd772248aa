package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Intent;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;
import com.renbevia.msg.photo.recovery.ui.activity.SplashActivity;

/**
 * The end of the splash, after the launch ad or without one: the home screen opens once and the splash closes.
 */
public final class SplashCallback implements AdCloseCallback {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed(boolean isAdShow) {
        if (activity.isFinishing() || !activity.launched.compareAndSet(false, true)) {
            return;
        }
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
        Analytics.logEvent("enter_main");
    }
}
