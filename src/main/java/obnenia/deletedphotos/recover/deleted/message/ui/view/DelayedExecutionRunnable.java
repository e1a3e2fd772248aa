/*
 * When run, this wraps the stored task and completer in an ExceptionForwardingRunnable and passes
 * it to the manager's delegate executor, so the task itself is run by that executor.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DelayedExecutionRunnable implements Runnable {
    public final DelegatingExecutor manager;
    public final Runnable task;
    public final DelegatingFuture.Completer errorListener;

    public DelayedExecutionRunnable(DelegatingExecutor manager, Runnable task, DelegatingFuture.Completer errorListener) {
        this.manager = manager;
        this.task = task;
        this.errorListener = errorListener;
    }

    @Override
    public final void run() {
        this.manager.delegate.execute(new ExceptionForwardingRunnable(this.task, this.errorListener));
    }
}
