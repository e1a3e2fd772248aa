package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * A reload of the media tab held back while select mode is on; setSelectMode(false) runs it.
 */
public final class PendingLoad {
    public final int mediaType;

    public PendingLoad(int mediaType) {
        this.mediaType = mediaType;
    }
}
