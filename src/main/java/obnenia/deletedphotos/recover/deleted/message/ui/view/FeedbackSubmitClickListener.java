package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.FeedbackActivity;

/**
 * Sends the feedback through the app's analytics and closes the screen. The text is the reason that the "others"
 * option built (or, without it, the typed text), then the device line that initView built.
 */
public final class FeedbackSubmitClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackSubmitClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity activity = this.activity;
        String reason = activity.feedbackReason.isEmpty()
                ? activity.getBinding().etReason.getText().toString() : activity.feedbackReason;
        Analytics.logEvent("feedback_submit", reason + "\n" + activity.deviceInfo);
        activity.finish();
    }
}
