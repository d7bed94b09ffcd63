package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** Decodes an image sent as base64 text (a mask from the detection service). */
@Suppress("UNUSED_PARAMETER")
fun toBitmap(context: Context, base64: String): Bitmap {
    val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        ?: throw IllegalArgumentException("not an image: ${bytes.size} bytes")
}
