package app.io.stream;

import java.io.IOException;

import okio.ForwardingSource;

/**
 * Wraps a stream so that it counts as one open source of its cache entry until it is closed.
 */
public final class PooledStream extends ForwardingSource {
    public final CacheEntry entry;
    public final DiskCache pool;
    public boolean closed;

    public PooledStream(
            okio.Source stream, DiskCache pool, CacheEntry entry) {
        super(stream);
        this.pool = pool;
        this.entry = entry;
    }

    @Override
    public void close() throws IOException {
        super.close();
        // The flag makes a second close a no-op, so the entry's open-source count drops only once
        // per stream.
        if (!closed) {
            closed = true;
            synchronized (pool) {
                // The entry is dropped once its last open source closes after it was marked for removal
                if (--entry.openSourceCount == 0 && entry.pendingRemoval) {
                    pool.removeEntry(entry);
                }
            }
        }
    }
}
