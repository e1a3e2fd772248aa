/*
 * An empty class with no fields or methods.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class Placeholder {}
