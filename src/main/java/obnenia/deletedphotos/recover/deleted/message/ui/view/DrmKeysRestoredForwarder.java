/*
 * Dispatcher callback that casts each dispatched object to ResultHolder and calls its
 * onDrmKeysRestored method.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DrmKeysRestoredForwarder implements EventDispatcher.Callback {
    public final ResultHolder.Listener listener;

    @Override
    public final void invoke(Object obj) {
        ((ResultHolder) obj).onDrmKeysRestored();
    }

    public DrmKeysRestoredForwarder(ResultHolder.Listener listener) {
        this.listener = listener;
    }
}
