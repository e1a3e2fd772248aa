package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The media tab's row of an audio file (type 8).
 */
public final class AudioEntity extends MediaBean {
    public AudioEntity(MediaEntity mediaItem, boolean selected, boolean fileExist, DateEntity dateHeader, int defaultsMask) {
        super(mediaItem, selected, fileExist(fileExist, defaultsMask), dateHeader);
    }

    @Override
    public int getItemType() {
        return 8;
    }
}
