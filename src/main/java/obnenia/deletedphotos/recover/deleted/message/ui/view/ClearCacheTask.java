/*
 * Empties the store of the CacheOwner given at construction each time it runs, and always returns
 * null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ClearCacheTask implements WorkerRunner.Task2 {
    public final CacheOwner cache;

    public ClearCacheTask(CacheOwner cache) {
        this.cache = cache;
    }

    @Override
    public final Object execute() {
        cache.store.clear();
        return null;
    }
}
