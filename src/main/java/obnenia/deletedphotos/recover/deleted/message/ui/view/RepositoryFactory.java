/*
 * Provider that builds a new EventRepository on every get(), resolving four of its inputs from
 * their providers at that call.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class RepositoryFactory implements Provider {
    /**
     * All five provider fields are final and set once in the constructor.
     */
    public final Provider<TimeSource> localStoreProvider;

    public final Provider<TimeSource> remoteStoreProvider;

    public final Provider<StoreConfig> preferencesProvider;

    public final Provider<StoreScheduler> schedulerProvider;

    public final Provider<String> tagProvider;

    public RepositoryFactory(Provider<TimeSource> localStoreProvider, Provider<TimeSource> remoteStoreProvider, Provider<StoreConfig> preferencesProvider, Provider<StoreScheduler> schedulerProvider, Provider<String> tagProvider) {
        this.localStoreProvider = localStoreProvider;
        this.remoteStoreProvider = remoteStoreProvider;
        this.preferencesProvider = preferencesProvider;
        this.schedulerProvider = schedulerProvider;
        this.tagProvider = tagProvider;
    }

    @Override
    public Object get() {
        TimeSource localStore = this.localStoreProvider.get();
        TimeSource remoteStore = this.remoteStoreProvider.get();
        StoreConfig preferences = this.preferencesProvider.get();
        StoreScheduler scheduler = this.schedulerProvider.get();
        // Unlike the other four, tagProvider is passed on as the provider itself, so no tag is
        // read here.
        return new EventRepository(localStore, remoteStore, preferences, scheduler, this.tagProvider);
    }
}
