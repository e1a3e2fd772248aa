package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;

/**
 * Holds one MediaFragment, fixed in the constructor.
 */
public final class MediaFragmentHolder {

    public final MediaFragment fragment;

    public MediaFragmentHolder(MediaFragment mediaFragment) {
        this.fragment = mediaFragment;
    }
}
