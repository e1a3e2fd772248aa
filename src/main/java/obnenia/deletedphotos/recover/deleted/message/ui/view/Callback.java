/*
 * Generic interface with a type parameter and no methods.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface Callback<T> {
}
