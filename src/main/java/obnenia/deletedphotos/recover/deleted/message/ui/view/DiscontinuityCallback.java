/*
 * An event that delivers one position discontinuity to a player listener, carrying the reason code
 * and the old and new positions captured at construction.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DiscontinuityCallback implements ListenerSet.Event {

    public final int reason;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    public DiscontinuityCallback(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    /**
     * Each subscriber gets both callback forms in this order: first the reason-only one, then the
     * one with old and new positions.
     */
    @Override
    public final void invoke(Object subscriber) {
        ((Player.EventListener) subscriber).onPositionDiscontinuity(this.reason);
        ((Player.EventListener) subscriber).onPositionDiscontinuity(oldPosition, newPosition, this.reason);
    }
}
