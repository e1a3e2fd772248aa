package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

/**
 * A delete request of the media tab: the file rows to delete (items) and the loaded rows they are
 * taken out of (rows), date rows included.
 */
public final class MediaGroup {
    public final List<MediaItem2> items;
    public final List<MediaItem2> rows;

    @SuppressWarnings("unchecked")
    public MediaGroup(List<? extends MediaItem2> items, List<MediaItem2> rows) {
        this.items = (List<MediaItem2>) items;
        this.rows = rows;
    }
}
