/*
 * Wraps a media item as an image row. MediaBean holds the data, and the type code sets it apart
 * from the tab's other rows.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The media tab's row of an image (type 1).
 */
public final class ImageEntity extends MediaBean {
    public ImageEntity(MediaEntity mediaItem, boolean selected, boolean fileExist, DateEntity dateHeader, int defaultsMask) {
        // The flag passed up comes from fileExist with defaultsMask, not from the raw argument.
        super(mediaItem, selected, fileExist(fileExist, defaultsMask), dateHeader);
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
