package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

/**
 * The drawer item of one of the two promoted apps, the web scanner: opens it when installed, else its store page.
 */
public final class WebAdClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public WebAdClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        Analytics.logEvent("settings_click", "web");
        ReferralLauncher.launch(activity, "com.whatsapp.web.dual.app.scanner", "");
    }
}
