/*
 * Callback for ListenerNotifier that casts the object it receives to ResultHolder and calls
 * onEvent on it; any other object type throws ClassCastException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ListenerInvoker implements ListenerNotifier.Callback {
    public final ResultHolder.EventInfo callback;
    public final int eventId;
    public final int eventCode;

    @Override
    public final void invoke(final Object callback) {
        ((ResultHolder) callback).onEvent();
    }

    public ListenerInvoker(ResultHolder.EventInfo callback, int eventId, int eventCode) {
        this.callback = callback;
        this.eventId = eventId;
        this.eventCode = eventCode;
    }
}
