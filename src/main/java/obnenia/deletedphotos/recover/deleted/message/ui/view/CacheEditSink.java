/*
 * Stream wrapper over a cache entry that releases its hold on the entry when closed: it decrements
 * the entry's reader count under the cache lock, and removes the entry once no readers remain and
 * removal is pending.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

public final class CacheEditSink extends DelegatingStream {
    public boolean closed;
    public final ByteStream sink;
    public final ResponseDiskCache cache;
    public final ResponseDiskCache.Entry entry;

    public CacheEditSink(ByteStream sink, ResponseDiskCache diskCache, ResponseDiskCache.Entry entry) {
        super(sink);
        this.sink = sink;
        this.cache = diskCache;
        this.entry = entry;
    }

    @Override
    public void close() throws IOException {
        super.close();
        // The closed flag makes repeated close calls decrement the count only once, while the
        // delegate is closed on every call.
        if (!this.closed) {
            this.closed = true;
            ResponseDiskCache diskCache = this.cache;
            ResponseDiskCache.Entry entry = this.entry;
            synchronized (diskCache) {
                entry.readerCount--;
                if (entry.readerCount == 0 && entry.removalPending) {
                    diskCache.removeEntry(entry);
                }
            }
        }
    }
}
