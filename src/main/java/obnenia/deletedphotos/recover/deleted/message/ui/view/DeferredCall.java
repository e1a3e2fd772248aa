/*
 * Task that, when executed, asks the worker's store to load data for the stored request and
 * returns the result; worker and request are fixed at construction.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DeferredCall implements WorkerRunner.Task {
   public final EventWorker worker;

   public final WorkRequest request;

   public DeferredCall(EventWorker worker, WorkRequest request) {
      this.worker = worker;
      this.request = request;
   }

   @Override
   public final Object execute() {
      return this.worker.store.loadFor(this.request);
   }
}
