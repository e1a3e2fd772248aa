package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.renbevia.msg.photo.recovery.bean.DisplayMediaFile;

/**
 * The host of the file details: told which file (by its list position) was deleted there
 * (onFileDeleted) and when the details were dismissed (onDetailsDismissed).
 */
public abstract class MediaActionCallback {
    public abstract void onItemSelected(int position, DisplayMediaFile file);

    public abstract void onFileDeleted(int position, DisplayMediaFile file);

    public abstract void onDetailsDismissed();
}
