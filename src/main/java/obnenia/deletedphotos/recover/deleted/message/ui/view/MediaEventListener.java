/*
 * An abstract callback with two hooks: one for a single media item changed at a position, and one
 * for a batch of MediaEntity items that has been loaded.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaEventListener {
    public MediaEventListener() {
        new ArrayList<>();
        new ArrayList<>();
    }

    public abstract void onMediaUpdated(int position, MediaEntity media, int i);

    public abstract void onMediaLoaded(int idx, int mediaType, int itemCount, List<MediaEntity> mediaList);
}
