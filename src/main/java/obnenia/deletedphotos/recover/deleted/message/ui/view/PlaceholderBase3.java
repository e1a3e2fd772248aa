/*
 * Empty class with no fields or methods beyond those of Object.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class PlaceholderBase3 {
}
