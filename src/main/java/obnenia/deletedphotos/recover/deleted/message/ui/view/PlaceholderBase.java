package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Empty class with no members.
 */
public class PlaceholderBase {
}
