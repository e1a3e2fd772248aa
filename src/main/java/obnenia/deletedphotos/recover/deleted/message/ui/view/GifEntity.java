package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The media tab's row of an animated gif (type 64).
 */
public final class GifEntity extends MediaBean {
    public GifEntity(MediaEntity mediaItem, boolean selected, boolean fileExist, DateEntity dateHeader, int defaultsMask) {
        super(mediaItem, selected, fileExist(fileExist, defaultsMask), dateHeader);
    }

    @Override
    public int getItemType() {
        return 64;
    }
}
