/*
 * Callback contract: one method for a single media item updated at a position, one for a loaded
 * list.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

public abstract class MediaEventListener {
    public abstract void onMediaUpdated(int position, MediaEntity media, int mediaType);

    public abstract void onMediaLoaded(int mediaType, int scanId, int itemCount, List<MediaEntity> mediaList);
}
