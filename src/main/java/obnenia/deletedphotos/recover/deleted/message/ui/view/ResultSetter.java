/*
 * Deferred handler that takes the supplier's value, casts it to InteropProvider and stores it in
 * resultHolder.value; a value of any other type throws ClassCastException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ResultSetter implements Deferred.DeferredHandler {
  public final ResultHolder resultHolder;

  @Override
  public final void handle(Supplier supplier) {
    resultHolder.value.set((InteropProvider) supplier.get());
  }

  public ResultSetter(ResultHolder resultHolder) {
    this.resultHolder = resultHolder;
  }
}
