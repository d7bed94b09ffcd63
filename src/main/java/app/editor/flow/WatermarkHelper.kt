package app.editor.flow

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Encodes an erase result for the history: base64 PNG, the form app.util.ResultUtils.decodeBitmap
 * reads back (EraseObjectCoroutine stores the enhanced image as the response's mask).
 */
object WatermarkHelper {
    @Suppress("UNUSED_PARAMETER")
    fun encodeBitmap(context: Context, bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
