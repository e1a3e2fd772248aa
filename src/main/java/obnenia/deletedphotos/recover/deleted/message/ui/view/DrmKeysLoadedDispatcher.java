/*
 * A ListenerNotifier event that casts the object passed to invoke to ResultHolder and calls
 * onDrmKeysLoaded on it; any other type throws ClassCastException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DrmKeysLoadedDispatcher implements ListenerNotifier.Event {
    public final ResultHolder.EventDispatcher listener;

    public DrmKeysLoadedDispatcher(ResultHolder.EventDispatcher dispatcher) {
        this.listener = dispatcher;
    }

    @Override
    public final void invoke(Object obj) {
        ((ResultHolder) obj).onDrmKeysLoaded();
    }
}
