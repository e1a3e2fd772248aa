package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

/**
 * The drawer item of one of the two promoted apps, the status saver: opens it when installed, else its store page.
 */
public final class AdStatusSaverClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public AdStatusSaverClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        Analytics.logEvent("settings_click", "status_saver");
        ReferralLauncher.launch(activity, "com.droid.whatsapp.status.saver.downloader", "");
    }
}
