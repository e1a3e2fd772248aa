/*
 * Forwards dispatched events to player listeners, wrapping the flag sink in Player.Events and
 * passing the owning player along.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ContextEventBridge implements EventDispatcher.FlagsCallback {
    public final Player owner;

    public ContextEventBridge(Player owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object listener, EventSink eventFlags) {
        Player.Events events = new Player.Events(eventFlags);
        ((Player.Listener) listener).onEvents(owner, events);
    }
}
