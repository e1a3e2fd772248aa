package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Posted on the event bus when kept media may have changed (a chat and its files were deleted); the
 * media tab reloads on it.
 */
public final class RefreshEvent {
}
