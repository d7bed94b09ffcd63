/*
 * Builds a Coil ImageLoader from two settings holders. loggingConfig supplies the memory, disk and
 * network cache policies. networkConfig supplies the cache-key, observer, cache-header, decoding
 * parallelism and EXIF options.
 */
package app.imageloader

import android.content.Context
import coil.ImageLoader
import logging.LoggingConfig
import network.NetworkConfig

/** Collects what the app's image loader (Coil) is built from, then builds it. */
class HttpClientBuilder(private val context: Context) {
    /**
     * Either field may be replaced before build, but it must still hold the expected type, or the
     * cast in build throws.
     */
    var loggingConfig: Any? = LoggingConfig()

    var networkConfig: Any? = NetworkConfig()

    fun build(): ImageLoader {
        // Casting at build time means a null or a foreign type fails here, not when the field is
        // set.
        val requests = loggingConfig as LoggingConfig
        val network = networkConfig as NetworkConfig
        return ImageLoader.Builder(context)
            .memoryCachePolicy(requests.memoryCachePolicy)
            .diskCachePolicy(requests.diskCachePolicy)
            .networkCachePolicy(requests.networkCachePolicy)
            .addLastModifiedToFileCacheKey(network.lastModifiedInCacheKey)
            .networkObserverEnabled(network.networkObserverEnabled)
            .respectCacheHeaders(network.respectCacheHeaders)
            .bitmapFactoryMaxParallelism(network.parallelism)
            .bitmapFactoryExifOrientationPolicy(network.exifPolicy)
            .build()
    }
}
