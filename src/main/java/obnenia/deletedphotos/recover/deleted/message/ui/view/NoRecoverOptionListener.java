/*
 * Each click flips the selected state of the activity's "no recover" option and keeps the
 * activity's shared count of selected options in step. Selecting logs an analytics event and
 * enables submit; deselecting decrements the count.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.FeedbackActivity;


public final class NoRecoverOptionListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public NoRecoverOptionListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FeedbackActivity activity = this.activity;
        activity.getBinding().noRecoverOption.setSelected(!activity.getBinding().noRecoverOption.isSelected());
        if (activity.getBinding().noRecoverOption.isSelected()) {
            Analytics.logEvent("feedback_choose", "text_no_recover");
            activity.setSubmitEnabled(true);
            activity.selectedIndex++;
        } else {
            activity.selectedIndex--;
        }
        // Other options share this counter, so submit is disabled only when no option remains
        // selected. For example, one selection gives a count of 1, and deselecting it drops the
        // count to 0.
        if (activity.selectedIndex == 0) {
            activity.setSubmitEnabled(false);
        }
    }
}
