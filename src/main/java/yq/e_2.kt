package yq

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** OkHttp's media type parse under its shrunk name, as ScanObjectModel calls it. Written from its caller. */
object e_2 {
    @JvmStatic
    fun e(type: String): MediaType = type.toMediaType()
}
