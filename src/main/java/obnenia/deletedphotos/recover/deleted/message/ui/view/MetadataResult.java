package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Duration (ms) and artist read from a media file. */
public final class MetadataResult {
    public final long duration;
    public final String artist;

    public MetadataResult(long duration, String artist) {
        this.duration = duration;
        this.artist = artist;
    }
}
