/*
 * Mutable box for one int, which starts at 0 and is changed through its public field.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class IntHolder {
    public int value;
}
