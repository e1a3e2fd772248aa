package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.bean.DisplayMediaFile;
import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment;

/**
 * The media tab as host of the file details opened from the row at position: a file deleted there
 * leaves the tab as a delete from its row does, and the tab forgets the details once they close.
 */
public final class MediaDetailsCallback extends MediaActionCallback {
    public final MediaFragment fragment;
    public final int position;

    public MediaDetailsCallback(MediaFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onItemSelected(int position, DisplayMediaFile file) {
    }

    @Override
    public void onFileDeleted(int position, DisplayMediaFile file) {
        new DeleteRowCallback(fragment, this.position).onConfirm("");
    }

    @Override
    public void onDetailsDismissed() {
        fragment.setDetailsDialog(null);
    }
}
