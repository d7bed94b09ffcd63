package imageload

import coil.imageLoader
import prefs.AdContext

/**
 * A fetch of an image url into the app's image cache (EraseObjectCoroutine loads an erase's
 * result image ahead of its display). Written from its caller.
 */
class ImageRequest private constructor(private val url: String) {

    /** Starts the fetch; the image lands in the memory and disk caches. */
    fun execute() {
        if (url.isEmpty()) return
        val context = AdContext.appContext()
        context.imageLoader.enqueue(coil.request.ImageRequest.Builder(context).data(url).build())
    }

    companion object {
        fun from(url: String): ImageRequest = ImageRequest(url)
    }
}
