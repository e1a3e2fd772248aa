package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Where a file seen in a watched folder belongs: its media type, the app folder its copy goes to,
 * its name, whether it came from a Sent folder and the package of the app it came from.
 */
public final class MediaRecord {
    public final int type;
    public final String dir;
    public final String fileName;
    public final boolean sent;
    public final String appKey;

    public MediaRecord(int type, String dir, String fileName, boolean sent, String appKey) {
        this.type = type;
        this.dir = dir;
        this.fileName = fileName;
        this.sent = sent;
        this.appKey = appKey;
    }

    @Override
    public String toString() {
        return "MediaRecord(type=" + type + ", dir=" + dir + ", fileName=" + fileName + ", sent=" + sent + ", appKey=" + appKey + ')';
    }
}
