/*
 * Toggles the stability-issue feedback option on click, logging an analytics event only when it
 * becomes selected, and keeps the activity's selection counter and submit button in step with it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.FeedbackActivity;


public final class FeedbackReason3Listener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackReason3Listener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity activity = this.activity;
        activity.getBinding().stabilityIssue.setSelected(!activity.getBinding().stabilityIssue.isSelected());
        if (activity.getBinding().stabilityIssue.isSelected()) {
            Analytics.logEvent("feedback_choose", "stability_issue");
            activity.setSubmitEnabled(true);
            activity.selectedIndex++;
        } else {
            activity.selectedIndex--;
        }
        // Submit is turned off only when the counter is back at zero; e.g. with two options
        // selected, unselecting this one leaves 1 and submit stays enabled.
        if (activity.selectedIndex == 0) {
            activity.setSubmitEnabled(false);
        }
    }
}
