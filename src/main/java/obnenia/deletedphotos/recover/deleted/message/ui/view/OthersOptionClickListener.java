/*
 * Click handler for the others option on the feedback screen. It flips the option's selected
 * state, rebuilds the feedback reason, logs a selection, and moves selectedIndex up or down with
 * the new state. It enables or disables submit to match.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.databinding.ActivityFeedbackBinding;
import com.renbevia.msg.photo.recovery.ui.activity.FeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OthersOptionClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public OthersOptionClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity activity = this.activity;
        int defaultFlag = FeedbackActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ActivityFeedbackBinding) activity.getBinding()).othersOption.setSelected(!((ActivityFeedbackBinding) activity.getBinding()).othersOption.isSelected());
        // optionSix is othersOption in the binding, so the reason follows this option. It holds the
        // prefix plus the input text, or is cleared to empty.
        String sb = ((ActivityFeedbackBinding) activity.getBinding()).optionSix.isSelected() ? LogUtil.newBuilder("6:\u5176\u5b83：").append((Object) ((ActivityFeedbackBinding) activity.getBinding()).otherInput.getText()).toString() : "";
        // This runs after the toggle, so the reason is read from the updated selection.
        activity.feedbackReason = sb;
        if (((ActivityFeedbackBinding) activity.getBinding()).othersOption.isSelected()) {
            Analytics.logEvent("feedback_choose", "others");
            activity.setSubmitEnabled(true);
            activity.selectedIndex++;
        } else {
            activity.selectedIndex--;
        }
        // Submit is disabled only when the counter reaches 0: deselecting with selectedIndex 1
        // gives 0 and disables it, while 2 gives 1 and leaves it enabled.
        if (activity.selectedIndex == 0) {
            activity.setSubmitEnabled(false);
        }
    }
}
