/*
 * Toggles the "others" feedback option. It rebuilds the feedback reason from the typed text and
 * keeps a running count of selected options, which decides whether submit is enabled.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.FeedbackActivity;


public final class OthersOptionClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public OthersOptionClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity activity = this.activity;
        activity.getBinding().othersOption.setSelected(!activity.getBinding().othersOption.isSelected());
        // The reason holds the prefix plus the typed text while this option is selected, else it is empty.
        activity.feedbackReason = activity.getBinding().othersOption.isSelected() ? LogUtil.newBuilder("6:\u5176\u5b83：").append(activity.getBinding().etReason.getText()).toString() : "";
        if (activity.getBinding().othersOption.isSelected()) {
            Analytics.logEvent("feedback_choose", "others");
            activity.setSubmitEnabled(true);
            // selectedIndex counts the selected options, and submit is disabled only when it drops
            // to 0. For example, with one other option selected, the count goes 1 → 2 → 1 across a
            // select and deselect, and submit stays enabled.
            activity.selectedIndex++;
        } else {
            activity.selectedIndex--;
        }
        if (activity.selectedIndex == 0) {
            activity.setSubmitEnabled(false);
        }
    }
}
