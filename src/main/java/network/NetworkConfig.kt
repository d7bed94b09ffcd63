package network

import coil.decode.ExifOrientationPolicy

/** How the app's image loader fetches and decodes: cache key, network watch, cache headers, decoding. */
class NetworkConfig(
    val lastModifiedInCacheKey: Boolean = true,
    val networkObserverEnabled: Boolean = true,
    val respectCacheHeaders: Boolean = true,
    val parallelism: Int = 4,
    val exifPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE,
)
