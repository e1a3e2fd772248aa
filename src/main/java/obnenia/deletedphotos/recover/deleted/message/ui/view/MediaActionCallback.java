package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.bean.DisplayMediaFile;

/**
 * Receives selection changes for media items, identified by list position.
 */
public abstract class MediaActionCallback {
    public abstract void onItemSelected(int position, DisplayMediaFile file);

    public abstract void onItemDeselected(int position, DisplayMediaFile file);

    public abstract void onSelectionCleared();
}
