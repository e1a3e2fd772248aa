/*
 * Provider that builds a new WorkInitializer on each get, from an executor, an event store, a work
 * scheduler and a synchronization guard.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.concurrent.Executor;

public final class WorkInitializerFactory implements Provider {
  public final Provider<SynchronizationGuard> guardProvider;
  public final Provider<EventStore> eventStoreProvider;
  public final Provider<WorkScheduler> workSchedulerProvider;
  public final Provider<Executor> executorProvider;

  public WorkInitializerFactory(
      Provider<Executor> executorProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<SynchronizationGuard> guardProvider) {
    this.executorProvider = executorProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.guardProvider = guardProvider;
  }

  /**
   * The arguments follow the constructor's parameter order, not the field declaration order; each
   * provider is asked once per call, and a new instance is returned every time.
   */
  @Override
  public Object get() {
    return new WorkInitializer(
        executorProvider.get(), eventStoreProvider.get(), workSchedulerProvider.get(), guardProvider.get());
  }
}
