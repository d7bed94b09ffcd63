package l9

import android.content.Context
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.Transformation

/**
 * Coil's image request builder under the shrunk names EditBackgroundView sets: [c] the data (a
 * URL), [h] the transformations, [o] the memory cache policy, [d] the target; c(Int) sets the
 * crossfade time, f() asks for software bitmaps and a() builds the request.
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

    private var crossfadeMillis = 0
    private var allowHardware = true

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
        o?.let { builder.memoryCachePolicy(it) }
        d?.let { builder.target(it) }
        return builder.build()
    }
}
