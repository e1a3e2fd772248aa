package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Mutable box for a duration in ms, shared with the player that works it out. */
public final class DurationHolder {
    public long duration;
}
