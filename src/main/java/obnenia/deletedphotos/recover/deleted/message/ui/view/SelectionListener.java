package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Told how many messages of a conversation are selected, after each change of the selection.
 */
public interface SelectionListener {
    void onSelectionChanged(int count);
}
