package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

/**
 * A load of the media tab: the rows (date rows, each followed by its files) and the number of files.
 */
public final class MediaResult {
    public List<MediaListItem> items;
    public int totalCount;

    @SuppressWarnings("unchecked")
    public MediaResult(List<?> items, int totalCount) {
        this.items = (List<MediaListItem>) items;
        this.totalCount = totalCount;
    }
}
