/*
 * A click handler that toggles the stability-issue option on the feedback screen and keeps the
 * activity's selectedIndex count of chosen options in step. Selecting the option logs an analytics
 * event, enables submit and increments the count. Deselecting it decrements the count and disables
 * submit once the count reaches zero.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.databinding.ActivityFeedbackBinding;
import com.renbevia.msg.photo.recovery.ui.activity.FeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackReason3Listener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackReason3Listener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        final FeedbackActivity this$0 = this.activity;
        int i = FeedbackActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ActivityFeedbackBinding) this$0.getBinding()).stabilityIssue.setSelected(!((ActivityFeedbackBinding) this$0.getBinding()).stabilityIssue.isSelected());
        ((ActivityFeedbackBinding) this$0.getBinding()).stabilityIssue.isSelected();
        if (((ActivityFeedbackBinding) this$0.getBinding()).stabilityIssue.isSelected()) {
            Analytics.logEvent("feedback_choose", "stability_issue");
            this$0.setSubmitEnabled(true);
            // selectedIndex rises on each select and falls on each deselect. For example, two
            // chosen options give 2, and removing one gives 1, which keeps submit enabled.
            this$0.selectedIndex++;
        } else {
            this$0.selectedIndex--;
        }
        // Submit is turned off only when no option remains chosen; a nonzero count leaves it as it
        // was.
        if (this$0.selectedIndex == 0) {
            this$0.setSubmitEnabled(false);
        }
    }
}
