package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * A file row of the media tab: the kept file (mediaItem) under its date row, with its selection
 * and its in-list playback state (voice messages and audio).
 */
public abstract class MediaBean extends MediaListItem implements ChatItem {
    public final MediaEntity mediaItem;
    public boolean selected;
    /** The kept copy is there to be shown; rows start with true. */
    public boolean fileExist;
    public final DateEntity dateHeader;
    /** What the row shows of the file. */
    public final Info info;
    public boolean playing;
    /** Played part as a percentage. */
    public int progress;

    public MediaBean(MediaEntity mediaItem, boolean selected, boolean fileExist, DateEntity dateHeader) {
        this.mediaItem = mediaItem;
        this.selected = selected;
        this.fileExist = fileExist;
        this.dateHeader = dateHeader;
        this.info = new Info(mediaItem);
    }

    /** The row kinds' constructors take the Kotlin defaults mask: bit 4 leaves fileExist at true. */
    static boolean fileExist(boolean fileExist, int defaultsMask) {
        return (defaultsMask & 4) != 0 || fileExist;
    }

    @Override
    public int getViewType() {
        return getItemType();
    }

    @Override
    public long getDuration() {
        return mediaItem.duration;
    }

    @Override
    public String getMediaKey() {
        return mediaItem.absolutePath;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * The file as a row shows it: name, time of day, length, the sender's avatar, who deleted it
     * (empty when no chat message names them) and the kept copy's path.
     */
    public static final class Info {
        public final String name;
        public final long time;
        public final long duration;
        public final String avatar;
        public final String deletedTag;
        public final String path;

        Info(MediaEntity media) {
            this.name = media.fileName != null ? media.fileName : "";
            this.time = media.lastModifiedTime;
            this.duration = media.duration;
            this.avatar = media.avatarPath;
            this.deletedTag = media.userName != null ? media.userName : "";
            this.path = media.absolutePath;
        }
    }
}
