/*
 * Provider that builds a new CompositeProviders on each get call. For each call it asks each of
 * its five providers for a value once, in constructor-parameter order.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class CompositeProviderFactory implements Provider {
  public final Provider<Uploader> storeProvider;
  public final Provider<TimeSource> uptimeProvider;
  public final Provider<WorkInitializer> handlersProvider;
  public final Provider<Scheduler> configProvider;
  public final Provider<TimeSource> wallTimeProvider;

  /**
   * wallTimeProvider and uptimeProvider are both Provider<TimeSource>, so swapping them at a call
   * site still compiles and mixes up the two clocks without any error.
   */
  public CompositeProviderFactory(
      Provider<TimeSource> wallTimeProvider,
      Provider<TimeSource> uptimeProvider,
      Provider<Scheduler> configProvider,
      Provider<Uploader> storeProvider,
      Provider<WorkInitializer> handlersProvider) {
    this.wallTimeProvider = wallTimeProvider;
    this.uptimeProvider = uptimeProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.handlersProvider = handlersProvider;
  }

  /**
   * Every call builds a new instance; nothing is cached, so repeated calls also pull fresh values
   * from any provider that is not a singleton.
   */
  @Override
  public Object get() {
    return new CompositeProviders(
        wallTimeProvider.get(),
        uptimeProvider.get(),
        configProvider.get(),
        storeProvider.get(),
        handlersProvider.get());
  }
}
