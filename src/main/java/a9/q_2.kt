package a9

import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

/** coil's ImageLoader under its shrunk name: [b] enqueues a request. */
class q_2(private val loader: ImageLoader) {
    fun b(request: ImageRequest): Disposable = loader.enqueue(request)
}
