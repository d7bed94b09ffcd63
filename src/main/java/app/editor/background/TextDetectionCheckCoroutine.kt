/*
 * Reports whether text detection finds text in a bitmap. It returns true when detection is
 * disabled, when no image is loaded, or when detection throws.
 */
package app.editor.background

import android.graphics.Bitmap
import app.image.AppConfig
import app.async.AppUtils

class TextDetectionCheckCoroutine(
    private val bitmap: Bitmap,
    private val viewModel: EditorViewModel
) {
    suspend fun run(): Boolean {
        val config = AppConfig.getOneDeviceConfig().textDetection
        if (AppUtils.booleanOrFalse(config?.enable).not()) return true
        // The config is read again here, and the accuracy defaults to 0.5 when none is set.
        val accuracy = AppConfig.getOneDeviceConfig().textDetection?.accuracy ?: 0.5f
        // Waits for any pending init job before loadedImage is read.
        viewModel.initJob?.join()
        return try {
            viewModel.loadedImage?.detectText(bitmap, accuracy) ?: true
        } catch (e: Exception) {
            kx.c_2.a.f(e)
            true
        }
    }
}
