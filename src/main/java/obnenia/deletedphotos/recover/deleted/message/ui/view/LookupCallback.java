package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;

/**
 * The rate dialog the media tab shows after the user has looked at recovered photos and videos.
 * The dialog's buttons open the store page and the feedback screen themselves; the tab has nothing
 * more to do.
 */
public final class LookupCallback implements RateDialog.Listener {
    public LookupCallback(Activity activity, MediaFragment fragment) {
    }

    @Override
    public void onRateClicked() {
    }

    @Override
    public void onFeedbackClicked() {
    }
}
