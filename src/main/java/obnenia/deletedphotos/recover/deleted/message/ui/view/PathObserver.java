package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * One folder for FolderObserverManager to watch: its path, the media type code it holds and the
 * app (0 WhatsApp, 1 WhatsApp Business, 2 GBWhatsApp) it belongs to.
 */
public final class PathObserver {
    public final String path;
    public final int mediaType;
    public final int sourceId;

    public PathObserver(String path, int mediaType, int sourceId) {
        this.path = path;
        this.mediaType = mediaType;
        this.sourceId = sourceId;
    }
}
