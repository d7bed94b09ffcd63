package l9

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

/**
 * coil's ImageRequest.Builder under its shrunk name: [c] is the data to load, [g] the target view,
 * [d] the placeholder, [a] builds the request.
 */
class i_2(context: Context) {
    private val builder = ImageRequest.Builder(context)

    @JvmField
    var c: Any? = null

    fun g(imageView: ImageView): i_2 = apply { builder.target(imageView) }

    fun d(placeholder: Int): i_2 = apply { builder.placeholder(placeholder) }

    fun a(): ImageRequest = builder.data(c).build()
}
