package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Posted on the event bus when a conversation's messages changed: value 0 for the app shown, 1 for
 * another app type. The chat list and the open conversation reload on it.
 */
public final class ChatRefreshEvent {
    public int value;
}
