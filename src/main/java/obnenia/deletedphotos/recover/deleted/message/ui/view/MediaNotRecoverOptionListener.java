/*
 * Toggles the media-not-recovered feedback option and keeps the activity's selectedIndex as a
 * running count of chosen options, which decides whether submit is enabled.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.FeedbackActivity;


public final class MediaNotRecoverOptionListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    @Override
    public final void onClick(View view) {
        FeedbackActivity feedbackActivity = this.activity;
        feedbackActivity.getBinding().mediaNotRecoverOption.setSelected(!feedbackActivity.getBinding().mediaNotRecoverOption.isSelected());
        // Selecting logs the choice and enables submit, while deselecting only lowers the count.
        // Submit then turns off once the count reaches 0, as going from 1 to 0, but stays on going
        // from 2 to 1.
        if (feedbackActivity.getBinding().mediaNotRecoverOption.isSelected()) {
            Analytics.logEvent("feedback_choose", "media_not_recover");
            feedbackActivity.setSubmitEnabled(true);
            feedbackActivity.selectedIndex++;
        } else {
            feedbackActivity.selectedIndex--;
        }
        if (feedbackActivity.selectedIndex == 0) {
            feedbackActivity.setSubmitEnabled(false);
        }
    }

    public MediaNotRecoverOptionListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }
}
