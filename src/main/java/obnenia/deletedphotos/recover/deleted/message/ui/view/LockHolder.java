/*
 * Holds one shared static object for code that synchronizes on it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class LockHolder {

    public static final Object lock = new Object();

    public LockHolder() {
    }
}
