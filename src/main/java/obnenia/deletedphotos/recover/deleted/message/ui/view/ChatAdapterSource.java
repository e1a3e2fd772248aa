package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * The list adapter behind a RecyclerHost (RvChatMsgAdapter, MediaAdapter), as the in-list player
 * sees it: the rows by position and a rebind of one row with a payload code.
 */
public interface ChatAdapterSource<E extends ChatItem> {
    int getItemCount();

    /** Rows after the items (none unless an adapter adds some). */
    default int getFooterCount() {
        return 0;
    }

    Object getItem(int position);

    /** The row at this position; an adapter whose getItem gives another type returns its ChatItem here. */
    @SuppressWarnings("unchecked")
    default E chatItemAt(int position) {
        return (E) getItem(position);
    }

    /** Rebinds the row at this position; payload 1 redraws only the play state and progress. */
    void notifyPayload(int position, Object payload);
}
