package a9

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

/**
 * Coil's image loader under the shrunk names EditBackgroundView calls: [a] gives the app's loader,
 * [b] enqueues a request on it.
 */
class a_2 private constructor(private val loader: ImageLoader) {

    fun b(request: ImageRequest): Disposable = loader.enqueue(request)

    companion object {
        @JvmStatic
        fun a(context: Context): a_2 = a_2(Coil.imageLoader(context))
    }
}
