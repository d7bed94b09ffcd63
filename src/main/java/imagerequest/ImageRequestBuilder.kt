package imagerequest

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.request.ImageRequest
import coil.target.Target

/**
 * Collects an image request as the app's item views set it up (data, target, placeholder, error,
 * listener) and builds Coil's request from it.
 */
open class ImageRequestBuilder(private val context: Context) {
    @JvmField
    var data: Any? = null

    @JvmField
    var listener: ImageRequest.Listener? = null

    private var imageView: ImageView? = null
    private var target: Target? = null
    private var placeholderRes: Int? = null
    private var errorRes: Int? = null
    private var allowHardware = true
    private var crossfade = false

    fun data(data: Any?): ImageRequestBuilder = apply { this.data = data }

    fun target(imageView: ImageView): ImageRequestBuilder = apply { this.imageView = imageView; target = null }

    fun target(target: Target): ImageRequestBuilder = apply { this.target = target; imageView = null }

    fun placeholder(@DrawableRes id: Int): ImageRequestBuilder = apply { placeholderRes = id }

    fun error(@DrawableRes id: Int): ImageRequestBuilder = apply { errorRes = id }

    /** Fades the image in over the placeholder. */
    fun crossfade(): ImageRequestBuilder = apply { crossfade = true }

    /** Decodes to software bitmaps, for targets that draw them into a canvas. */
    fun disallowHardwareConfig(): ImageRequestBuilder = apply { allowHardware = false }

    fun build(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(data).allowHardware(allowHardware).crossfade(crossfade)
        imageView?.let { builder.target(it) }
        target?.let { builder.target(it) }
        placeholderRes?.let { builder.placeholder(it) }
        errorRes?.let { builder.error(it) }
        listener?.let { builder.listener(it) }
        return builder.build()
    }
}
