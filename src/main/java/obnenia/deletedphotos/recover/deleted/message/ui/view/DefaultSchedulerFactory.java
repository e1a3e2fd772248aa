/*
 * Provider that builds a new DefaultScheduler from five injected providers each time get is
 * called. It reads them in the order executor, backend registry, work scheduler, event store, sync
 * guard.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.concurrent.Executor;

public final class DefaultSchedulerFactory implements Provider {
  public final Provider<WorkScheduler> workSchedulerProvider;
  public final Provider<SynchronizationGuard> guardProvider;
  public final Provider<EventStore> eventStoreProvider;
  public final Provider<BackendRegistry> backendRegistryProvider;
  public final Provider<Executor> executorProvider;

  /**
   * The constructor parameters are in a different order from the field declarations; get follows
   * this parameter order, which must match DefaultScheduler's constructor.
   */
  public DefaultSchedulerFactory(
      Provider<Executor> executorProvider,
      Provider<BackendRegistry> backendRegistryProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<EventStore> eventStoreProvider,
      Provider<SynchronizationGuard> guardProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.guardProvider = guardProvider;
  }

  /**
   * Each provider's get runs once per call, left to right, so a provider that throws stops the
   * later ones from being asked.
   */
  @Override
  public Object get() {
    return new DefaultScheduler(
        executorProvider.get(),
        backendRegistryProvider.get(),
        workSchedulerProvider.get(),
        eventStoreProvider.get(),
        guardProvider.get());
  }
}
