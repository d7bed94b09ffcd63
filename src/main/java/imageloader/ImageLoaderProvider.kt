package imageloader

import android.content.Context
import coil.ImageLoader
import coil.imageLoader

/** The app's image loader: Coil's singleton loader of the application. */
object ImageLoaderProvider {
    @JvmStatic
    operator fun get(context: Context): ImageLoader = context.imageLoader

    @JvmStatic
    fun imageLoader(context: Context): ImageLoader = get(context)
}
