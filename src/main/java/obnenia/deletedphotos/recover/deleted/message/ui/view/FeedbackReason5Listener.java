/*
 * Flips the fifth option on each tap and keeps the activity's shared reason counter in step. A
 * pick turns submit on, and the last deselect turns it off.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.FeedbackActivity;

/**
 * Toggles reason 5 and keeps selectedIndex as the count of selected reasons, like the other reason listeners.
 */
public final class FeedbackReason5Listener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackReason5Listener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity activity = this.activity;
        View option = activity.getBinding().optionFive;
        option.setSelected(!option.isSelected());
        // For example, with only reason 5 picked selectedIndex is 1, and a second tap drops it to
        // 0.
        if (option.isSelected()) {
            Analytics.logEvent("feedback_choose", "option_five");
            activity.setSubmitEnabled(true);
            activity.selectedIndex++;
        } else {
            activity.selectedIndex--;
        }
        // Submit is disabled only when no option at all is still selected, not when this one alone
        // is cleared.
        if (activity.selectedIndex == 0) {
            activity.setSubmitEnabled(false);
        }
    }
}
