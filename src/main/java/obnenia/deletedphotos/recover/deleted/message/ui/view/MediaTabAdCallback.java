package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.databinding.FragmentMediaBinding;
import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity;

/**
 * After the ad between a conversation and the media tab: the media tab shows the kind of file the
 * tapped message had.
 */
public final class MediaTabAdCallback implements AdCloseCallback {
    public final HomeActivity activity;
    public final int mediaType;

    public MediaTabAdCallback(HomeActivity activity, int mediaType) {
        this.activity = activity;
        this.mediaType = mediaType;
    }

    @Override
    public void onAdClosed(boolean isAdShow) {
        if (activity.mediaFragment != null && activity.mediaFragment.getBaseBinding() != null) {
            ((FragmentMediaBinding) activity.mediaFragment.getBaseBinding()).typeSelector.scrollTo(mediaType, true);
        }
    }
}
