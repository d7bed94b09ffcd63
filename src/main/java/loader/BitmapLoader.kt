package loader

import android.content.Context
import android.graphics.Bitmap
import app.util.ResultUtils

/** Decodes the image data the scan endpoints return (base64). */
object BitmapLoader {
    @Suppress("UNUSED_PARAMETER")
    fun decodeBitmapFromPath(context: Context, data: String): Bitmap? = ResultUtils.decodeBitmap(data)
}
