package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Mutable box for one int, so a value can be changed through a shared reference.
 * Posted on the event bus to reload the chats: 0 for the app shown, 1 for another app type.
 */
public final class ChatRefreshEvent {
    public int value;
}
