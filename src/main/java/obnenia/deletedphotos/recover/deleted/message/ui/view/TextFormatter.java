/*
 * Turns a value of type T into a string.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface TextFormatter<T> {
    String format(T value);
}
