/*
 * Event that delivers one media-item change to a subscriber: invoke casts the subscriber to
 * Player.Subscriber and passes it the stored item and event type.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class EventInvoker implements ListenerDispatcher.Event {

    public final MediaItem mediaItem;
    public final int eventType;

    public EventInvoker(MediaItem mediaItem, int eventType) {
        this.mediaItem = mediaItem;
        this.eventType = eventType;
    }

    /**
     * A subscriber that is not a Player.Subscriber makes the cast throw ClassCastException.
     */
    @Override
    public final void invoke(Object subscriber) {
        ((Player.Subscriber) subscriber).onMediaItemChanged(mediaItem, eventType);
    }
}
