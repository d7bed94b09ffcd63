package l9

import android.content.Context
import android.widget.ImageView
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.Transformation

/**
 * coil's ImageRequest.Builder under its shrunk name: [c] is the data to load (a URL), [h] the
 * transformations, [o] the memory cache policy, [d] the target; g(ImageView) sets the target view,
 * d(Int) the placeholder, c(Int) the crossfade time, f() asks for software bitmaps and [a] builds
 * the request.
 */
class i_2(private val context: Context) {
    @JvmField
    var c: Any? = null

    @JvmField
    var h: List<Transformation> = emptyList()

    @JvmField
    var o: CachePolicy? = null

    @JvmField
    var d: Target? = null

    private var targetView: ImageView? = null
    private var placeholder = 0
    private var crossfadeMillis = 0
    private var allowHardware = true

    fun g(imageView: ImageView): i_2 = apply { targetView = imageView }

    fun d(placeholder: Int): i_2 = apply { this.placeholder = placeholder }

    fun c(durationMillis: Int) {
        crossfadeMillis = durationMillis
    }

    fun f() {
        allowHardware = false
    }

    fun a(): ImageRequest {
        val builder = ImageRequest.Builder(context)
            .data(c)
            .transformations(h)
            .crossfade(crossfadeMillis)
            .allowHardware(allowHardware)
        if (placeholder != 0) builder.placeholder(placeholder)
        o?.let { builder.memoryCachePolicy(it) }
        targetView?.let { builder.target(it) }
        d?.let { builder.target(it) }
        return builder.build()
    }
}
