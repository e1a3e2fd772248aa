/*
 * Empty class with no fields or methods; subclasses inherit nothing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class PlaceholderBase2 {
}
