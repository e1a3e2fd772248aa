/*
 * A row of the video kind: the constructor merges defaultsMask into the file-exists flag through
 * the static fileExist helper before handing everything to MediaBean.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The media tab's row of a video (type 2).
 */
public final class VideoEntity extends MediaBean {
    public VideoEntity(MediaEntity mediaItem, boolean selected, boolean fileExist, DateEntity dateHeader, int defaultsMask) {
        super(mediaItem, selected, fileExist(fileExist, defaultsMask), dateHeader);
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
