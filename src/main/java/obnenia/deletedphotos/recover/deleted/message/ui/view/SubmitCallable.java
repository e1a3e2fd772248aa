/*
 * Calling call does not run callable itself. It submits a CompletingTask, which wraps callable and
 * callback, to the executor's delegate and returns whatever submit gives back.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.concurrent.Callable;

public final class SubmitCallable implements Callable {
  public final DelegatingExecutorService executor;
  public final Callable callable;
  public final DelegatingFuture.Completer callback;

  @Override
  public final Object call() {
    return executor.delegate.submit(new CompletingTask(callable, callback));
  }

  public SubmitCallable(DelegatingExecutorService executor, Callable callable, DelegatingFuture.Completer callback) {
    this.executor = executor;
    this.callable = callable;
    this.callback = callback;
  }
}
