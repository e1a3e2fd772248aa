package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

/**
 * A delete request of the media tab: the file rows to delete (items) and the loaded rows they are
 * taken out of (rows), date rows included.
 */
public final class MediaGroup {
    public final List<MediaListItem> items;
    public final List<MediaListItem> rows;

    @SuppressWarnings("unchecked")
    public MediaGroup(List<? extends MediaListItem> items, List<MediaListItem> rows) {
        this.items = (List<MediaListItem>) items;
        this.rows = rows;
    }
}
