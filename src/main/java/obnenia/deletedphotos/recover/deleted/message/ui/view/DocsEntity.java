package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The media tab's row of a document (and any file of another type) (type 16).
 */
public final class DocsEntity extends MediaBean {
    public DocsEntity(MediaEntity mediaItem, boolean selected, boolean fileExist, DateEntity dateHeader, int defaultsMask) {
        super(mediaItem, selected, fileExist(fileExist, defaultsMask), dateHeader);
    }

    @Override
    public int getItemType() {
        return 16;
    }
}
