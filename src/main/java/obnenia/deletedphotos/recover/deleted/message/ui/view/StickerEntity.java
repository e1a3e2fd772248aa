/*
 * A MediaBean that reports item type 32; its file-exists flag is first passed through fileExist
 * together with defaultsMask.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The media tab's row of a sticker (type 32).
 */
public final class StickerEntity extends MediaBean {
    public StickerEntity(MediaEntity mediaItem, boolean selected, boolean fileExist, DateEntity dateHeader, int defaultsMask) {
        super(mediaItem, selected, fileExist(fileExist, defaultsMask), dateHeader);
    }

    @Override
    public int getItemType() {
        return 32;
    }
}
