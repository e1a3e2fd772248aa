package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.FeedbackActivity;

/**
 * The back arrow of the feedback screen: leaves it without sending anything.
 */
public final class FeedbackBackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackBackClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
