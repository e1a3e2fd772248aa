/*
 * ListenerNotifier callback that calls onFinish on each ResultHolder it is invoked with.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class FinishCallback implements ListenerNotifier.Callback {
    public final ResultHolder.Listener listener;

    private void notifyFinish(ResultHolder.Listener listener, ResultHolder resultHolder) {
        resultHolder.onFinish();
    }

    @Override
    public final void invoke(Object obj) {
        // The argument must be a ResultHolder, or the cast throws ClassCastException.
        notifyFinish(this.listener, (ResultHolder) obj);
    }

    public FinishCallback(ResultHolder.Listener listener) {
        this.listener = listener;
    }
}
