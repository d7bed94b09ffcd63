package app.io.stream

import java.io.File

/**
 * One file of a [DiskCache]: how many streams read it now, and whether it was removed while they
 * did (then the last [PooledStream] to close drops it).
 */
class CacheEntry(val key: String, val file: File) {
    @JvmField var openSourceCount: Int = 0
    @JvmField var pendingRemoval: Boolean = false
}
