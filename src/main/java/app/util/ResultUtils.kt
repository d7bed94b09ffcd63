package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.net.URL

/**
 * Turns the images the AI services answer with into bitmaps: base64 text (a "data:...;base64,"
 * prefix allowed) or a download URL. The decoders are called under several names by the tools;
 * written from those callers.
 */
object ResultUtils {

    /** The bitmap in [base64]; null when the text is no image. */
    @JvmStatic
    fun decodeBitmap(base64: String): Bitmap? {
        val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    @JvmStatic
    fun base64ToBitmap(base64: String): Bitmap? = decodeBitmap(base64)

    @JvmStatic
    fun decodeBase64(base64: String): Bitmap? = decodeBitmap(base64)

    /** The bitmap in [base64]; text that is no image is an error. */
    @JvmStatic
    fun decodeBase64Bitmap(base64: String): Bitmap =
        decodeBitmap(base64) ?: throw IllegalArgumentException("not an image")

    /** Downloads the image at [url]; an answer that is no image is an error. */
    @JvmStatic
    fun downloadBitmap(url: String): Bitmap =
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("not an image: $url")
}
