package app.io.stream

import java.io.File

/** A folder of cached files, one [CacheEntry] a key; [PooledStream] locks on it while it counts its readers. */
class DiskCache(val directory: File) {
    /** Drops the entry: deletes its file. */
    fun removeEntry(entry: CacheEntry) {
        entry.file.delete()
    }
}
