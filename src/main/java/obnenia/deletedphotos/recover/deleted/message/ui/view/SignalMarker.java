package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Has no members and only tags the types that implement it.
 */
public interface SignalMarker {
}
