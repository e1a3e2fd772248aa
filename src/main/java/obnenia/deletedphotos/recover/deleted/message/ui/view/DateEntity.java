package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The date row over the files of one day in the media tab.
 */
public final class DateEntity extends MediaListItem {
    /** The time of the day's first listed file; the row shows its date. */
    public final long date;
    /** How many files are listed under this row. */
    public int count;

    public DateEntity(long date) {
        this.date = date;
    }

    @Override
    public int getItemType() {
        return 100;
    }
}
