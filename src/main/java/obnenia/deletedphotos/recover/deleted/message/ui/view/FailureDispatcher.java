/*
 * A ListenerList callback holding a result callback and an exception; invoke casts the listener it
 * is given to ResultHolder and calls its onFailure().
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class FailureDispatcher implements ListenerList.Callback {
    public final ResultHolder.Callback callback;
    public final Exception error;

    public FailureDispatcher(ResultHolder.Callback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    public final void invoke(Object listener) {
        ((ResultHolder) listener).onFailure();
    }
}
