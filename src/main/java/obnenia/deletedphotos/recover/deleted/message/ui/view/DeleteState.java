package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

/**
 * Progress of a delete in the media tab: status 4 while it runs, 1 once done, with the rows
 * (files and emptied date rows) it took out of the list.
 */
public final class DeleteState {
    public int status;
    public List<MediaListItem> rows;
    /** One file deleted from its row or the file details; false for the selection of select mode. */
    public final boolean isSingleItem;

    /** The view model also passes the type shown, flags and a message that nothing reads. */
    public DeleteState(int status, boolean failed, int mediaType, List<MediaListItem> rows, String message,
                       boolean showProgress, boolean isSingleItem) {
        this.status = status;
        this.rows = rows;
        this.isSingleItem = isSingleItem;
    }
}
