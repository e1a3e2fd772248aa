/*
 * Declares an empty final class with no fields or methods.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class EmptyMarker {
}
