package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** What DeletedMediaCenter.addSingleFile did: the new row id or the update count, and the row. */
public final class AddResult {
    public final long id;
    public final MediaEntity media;

    public AddResult(long id, MediaEntity media) {
        this.id = id;
        this.media = media;
    }
}
