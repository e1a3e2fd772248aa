package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Mutable box for one row index, handed from a conversation's load step to its apply step.
 */
public final class RowIndexHolder {
    public int index;
}
