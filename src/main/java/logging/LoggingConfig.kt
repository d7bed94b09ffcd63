package logging

import coil.request.CachePolicy

/** The cache policies the app's image loader gives its requests by default. */
data class LoggingConfig(
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val networkCachePolicy: CachePolicy = CachePolicy.ENABLED,
) {
    companion object {
        /** Bit 13 of the copy mask: clear when the disk cache policy is given. */
        private const val DISK_CACHE_POLICY_BIT = 1 shl 13

        /** A copy of [config], its disk cache policy replaced unless [mask] keeps it. */
        @Suppress("UNUSED_PARAMETER")
        fun copyOf(config: LoggingConfig, first: Any?, second: Any?, diskCachePolicy: CachePolicy, mask: Int): LoggingConfig =
            if (mask and DISK_CACHE_POLICY_BIT != 0) config else config.copy(diskCachePolicy = diskCachePolicy)
    }
}
