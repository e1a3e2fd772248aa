package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.view.View;

import com.renbevia.msg.photo.recovery.ui.activity.FeedbackActivity;

/**
 * The feedback button of the rate dialog (shown for one to four stars): closes the dialog, tells the listener and
 * opens the feedback screen.
 */
public final class RateFeedbackClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    public RateFeedbackClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        RateDialog rateDialog = this.dialog;
        Context context = rateDialog.getContext();
        rateDialog.dismiss();
        RateDialog.Listener listener = rateDialog.listener;
        if (listener != null) {
            listener.onFeedbackClicked();
        }
        context.startActivity(FeedbackActivity.createIntent(context));
    }
}
