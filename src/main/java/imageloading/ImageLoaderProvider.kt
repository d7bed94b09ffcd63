package imageloading

/** Another import name of [imageloader.ImageLoaderProvider]. */
typealias ImageLoaderProvider = imageloader.ImageLoaderProvider
