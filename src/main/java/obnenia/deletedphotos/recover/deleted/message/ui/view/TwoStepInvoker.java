/*
 * Callback for ListenerNotifier that casts its argument to ResultHolder and, within one invoke,
 * calls onPrepare and then onComplete on it, in that order.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class TwoStepInvoker implements ListenerNotifier.Callback {
    public final ResultHolder.EventInfo callback;
    public final int retryCount;

    @Override
    public final void invoke(final Object callback) {
        ((ResultHolder) callback).onPrepare();
        ((ResultHolder) callback).onComplete();
    }

    public TwoStepInvoker(ResultHolder.EventInfo callback, int retryCount) {
        this.callback = callback;
        this.retryCount = retryCount;
    }
}
