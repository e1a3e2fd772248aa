package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the media tab's list: a date row (DateEntity) or a kept file (MediaBean). The item type
 * picks the row's layout in MediaAdapter.
 */
public abstract class MediaListItem implements MultiItemEntity {
    /** The media type code of a file row (1, 2, 4, 8, 16, 32, 64), 100 for a date row. */
    public final int mediaType() {
        return getItemType();
    }
}
