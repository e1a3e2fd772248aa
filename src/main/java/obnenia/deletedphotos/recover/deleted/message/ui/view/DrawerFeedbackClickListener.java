/*
 * Handles a tap on the drawer's feedback entry by logging it and then starting the feedback
 * activity from the home screen.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.FeedbackActivity;
import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

/**
 * The drawer's feedback item: opens the feedback screen.
 */
public final class DrawerFeedbackClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public DrawerFeedbackClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        // The event is logged under "settings_click" with "feedback" as its value, the same event
        // HowToUseClickListener logs with "how".
        Analytics.logEvent("settings_click", "feedback");
        activity.startActivity(FeedbackActivity.createIntent(activity));
    }
}
