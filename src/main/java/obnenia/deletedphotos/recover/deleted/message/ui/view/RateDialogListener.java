package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.ui.fragment.ChatUserFragment;

/**
 * The rate dialog shown on the chat list: the dialog's buttons open the store page or the feedback
 * screen themselves; the choice is logged here.
 */
public final class RateDialogListener implements RateDialog.Listener {
    public final ChatUserFragment fragment;

    public RateDialogListener(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRateClicked() {
        Analytics.logEvent("rating", "rate");
    }

    @Override
    public void onFeedbackClicked() {
        Analytics.logEvent("rating", "feedback");
    }
}
