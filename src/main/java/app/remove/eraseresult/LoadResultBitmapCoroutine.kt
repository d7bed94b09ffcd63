/*
 * Opens the result asset for the given index, decodes it and scales it with a limit of 1200. An
 * IOException returns null.
 */
package app.remove.eraseresult

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.image.BitmapUtils
import java.io.IOException

class LoadResultBitmapCoroutine(
    private val context: EditorContext,
    private val index: Int
) {

    suspend fun load(): Bitmap? {
        return try {
            BitmapUtils.scaleBitmapToMax(context.context.assets.open("velvavel/images/super_earse_result_$index.webp").use { BitmapFactory.decodeStream(it) }, 1200)
        } catch (ioException2: IOException) {
            null
        }
    }
}
