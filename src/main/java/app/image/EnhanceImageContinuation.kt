/*
 * Runs one object-enhancement pass: it masks the original bitmap, uploads the masked image,
 * downloads the first returned result and blends it with the source bitmap. run is the only entry
 * point. Each step that yields nothing falls back to the original bitmap, so callers get an
 * unchanged image rather than an error.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.async.BitmapUtils.cutOutMask
import app.async.BitmapUtils.maskBitmapInRegion
import app.async.BitmapUtils.scaleBitmapToWidth
import app.editor.flow.BitmapProcessor
import app.network.StringResources
import app.util.ResultUtils
import ixvelio.app.remove.network.model.CustomResult

internal class EnhanceImageContinuation(
        private val processedMaskBitmap: Bitmap?,
        private val originalBitmap: Bitmap?,
        private val previewConfig: PreviewConfig,
        private val sourceBitmap: Bitmap?,
) { suspend fun run(): Bitmap? {
        // Without a mask nothing is enhanced and the original, possibly null, is returned. Without
        // an original there is nothing to fall back to.
        val mask = processedMaskBitmap ?: return originalBitmap
        val original = originalBitmap ?: return null
        // The outline size comes from remote config and defaults to 20 when unset.
        val processedBitmap = BitmapProcessor(mask, AppConfig.getRemoveObjectConfig().enhanceOutlineSize ?: 20)
        val finalMask = maskBitmapInRegion(original, processedBitmap, emptyList())
        if (finalMask == null) {
            return original
        }
        val file = previewConfig.repository.saveTempBitmap(finalMask) ?: return original
        return when (val result = app.network.safeApiCall { SubmitEnhanceRequest(previewConfig, file)() }) {
                is CustomResult.Success -> {
                    val uri =
                        result.data.outputImages?.firstOrNull() ?: return original
                    val resultBitmap = ResultUtils.downloadBitmap(uri)
                    val newBitmap = sourceBitmap?.let { source ->
                        val width = source.width
                        // The mask and the result are both scaled to the source width, for example
                        // 1080, so all three layers line up at origin 0,0 when drawn.
                        val updatedMask = scaleBitmapToWidth(mask, width)
                        val correctBitmap = scaleBitmapToWidth(resultBitmap, width)
                        val finalBitmap = maskBitmapInRegion(correctBitmap, updatedMask, emptyList())
                            ?: return@let null
                        val cutoutBitmap = cutOutMask(source, updatedMask)
                            ?: return@let null
                        val layers = listOf(finalBitmap, cutoutBitmap)
                        layers.firstOrNull()?.let { first ->
                            // Create a single bitmap that combines both images
                            val combinedBitmap = first.copy(first.config ?: Bitmap.Config.ARGB_8888, true)
                            val canvas = Canvas(combinedBitmap)
                            val paint = Paint().apply { isAntiAlias = true }
                            layers.drop(1).forEach { bitmap ->
                                canvas.drawBitmap(bitmap, 0f, 0f, paint)
                            }
                            combinedBitmap
                        }
                    }
                    newBitmap ?: original
                }

                is CustomResult.Error -> {
                    original
                }
        }
}
}
