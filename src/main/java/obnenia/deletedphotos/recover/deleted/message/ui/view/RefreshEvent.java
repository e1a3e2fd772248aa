package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Posted on the event bus when kept media were deleted outside the media tab, which then reloads.
 */
public final class RefreshEvent {
}
