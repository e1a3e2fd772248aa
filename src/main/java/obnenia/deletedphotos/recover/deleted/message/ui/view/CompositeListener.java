/*
 * Fans a single handle call out to two DeferredHandler instances, and both receive the same
 * Supplier.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class CompositeListener implements Deferred.DeferredHandler {
  public final Deferred.DeferredHandler first;
  public final Deferred.DeferredHandler second;

  @Override
  public final void handle(Supplier supplier) {
    // The two handlers run in a fixed order, first and then second, so if first throws then second
    // is never called.
    first.handle(supplier);
    second.handle(supplier);
  }

  public CompositeListener(Deferred.DeferredHandler first, Deferred.DeferredHandler second) {
    this.first = first;
    this.second = second;
  }
}
