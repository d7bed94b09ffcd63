/*
 * Builds the image loader's caches on demand: invoking it returns a new memory cache when tag is
 * 0, and otherwise the shared disk cache. The memory cache pairs a strong store, sized from the
 * device's memory class, with an eviction listener. The disk cache is created lazily under a lock
 * on DiskCacheHolder and stored there, so later calls reuse the same instance.
 */
package app.imageloader

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.ContextCompat
import cache.LruStrongCache
import coroutines.AppDispatchers
import disk.DiskCacheBuilder
import disk.DiskStore
import eviction.SizeBasedEviction
import fileio.FileResolver
import files.FileSystems
import graphics.CanvasHolder
import memory.BitmapLruCache
import memory.CacheConfig
import memory.EvictionListener
import memory.ImageCache
import memory.MemoryCacheStore
import paths.PathConverter
import policy.CountBasedEviction
import util.DiskCacheHolder

class SingletonFactory(
    @JvmField val context: ContextHolder,
    @JvmField val tag: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (tag) {
            0 -> newMemoryCache()
            else -> context.Singleton()
        }
    }

    private fun newDiskCache(appContext: Context): DiskStore {
        val builder = DiskCacheBuilder()
        builder.fileSystem = FileSystems.SYSTEM
        // The disk budget is 2% of the available space, clamped between 10 MiB and 250 MiB by the
        // two bounds below.
        builder.maxSizePercent = 0.02
        builder.minimumMaxSizeBytes = 10L * 1024 * 1024
        builder.maximumMaxSizeBytes = 250L * 1024 * 1024
        builder.cleanupDispatcher = AppDispatchers.IO
        // A null cache directory aborts the build with IllegalStateException before any directory
        // is touched.
        val cacheDir = appContext.cacheDir ?: throw IllegalStateException("cacheDir == null")
        cacheDir.mkdirs()

        builder.directory = PathConverter.fromFile(FileResolver.resolveCacheDirectory(cacheDir))
        return builder.build()
    }

    private fun ContextHolder.Singleton(): Any? {
        val appContext = value as Context
        // The lock makes the check and the store one step, so two threads calling at once cannot
        // each build a disk cache.
        return synchronized(DiskCacheHolder) {
            DiskCacheHolder.instance ?: run {
                val diskCache = newDiskCache(appContext)
                DiskCacheHolder.instance = diskCache
                diskCache
            }
        }
    }

    private fun newMemoryCache(): Any {
        val appContext = context.value as Context
        val config = CacheConfig(appContext)
        val weakCache: EvictionListener = if (config.weakReferencesEnabled) {
            SizeBasedEviction(5)
        } else {
            CountBasedEviction(29)
        }
        val strongCache: MemoryCacheStore
        if (config.strongReferencesEnabled) {
            val percent = config.maxSizePercent
            val maxSize: Int
            if (percent > 0.0) {
                // Memory class in megabytes; 256 when it cannot be read.
                var memoryClass = 256
                try {
                    val manager = ContextCompat.getSystemService(appContext, ActivityManager::class.java)!!
                    // When the app's flags carry the large-heap bit, the large memory class is
                    // used instead of the normal one.
                    memoryClass = if ((appContext.applicationInfo.flags and 0x100000) != 0) {
                        manager.largeMemoryClass
                    } else {
                        manager.memoryClass
                    }
                } catch (e: Exception) {
                }
                val bytesPerUnit = 1024.0
                // The budget is a fraction of the memory class converted to bytes; for example,
                // 0.25 × 256 × 1024 × 1024 = 67,108,864. Fractions of a byte are truncated by
                // toInt.
                maxSize = (percent * memoryClass * bytesPerUnit * bytesPerUnit).toInt()
            } else {
                maxSize = 0
            }
            // A zero budget, from a non-positive percent or a product that truncates to 0, takes
            // the same CanvasHolder path as disabled strong references.
            if (maxSize > 0) {
                val lruStrongCache = LruStrongCache()
                strongCache = lruStrongCache
                // The listener is attached before the LRU cache is created, and the LRU cache
                // keeps a back-reference to the wrapper.
                lruStrongCache.listener = weakCache
                lruStrongCache.lruCache = BitmapLruCache(maxSize, lruStrongCache)
            } else {
                strongCache = CanvasHolder(weakCache, 13)
            }
        } else {
            strongCache = CanvasHolder(weakCache, 13)
        }
        return ImageCache(strongCache, weakCache)
    }
}
