/*
 * Produces the final saved image. It decodes the current source image under a size cap, draws an
 * optional mask bitmap over it at the origin, and saves the result to the gallery in a format
 * chosen from the source URI. It returns null if decoding fails.
 */
package app.editor.background

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.async.AppUtils
import app.image.AppConfig
import kotlin.math.max
import ixvelio.app.remove.data.SaveImageResult

suspend fun composeMaskedBitmap(viewModel: EditorViewModel, mask: Bitmap?): SaveImageResult? {
            val sourceUri = EditorViewModel.getCurrentSourceBitmapUri(viewModel)
                ?: viewModel._editorStateFlow.value.uri
            // The else branch covers the elvis, so the cap is unlimited when the watermark is
            // enabled. Otherwise it is the configured high dimension, or 1920 when that is null.
            val maxDim =
                if (AppUtils.isWatermarkEnabled()) Int.MAX_VALUE else AppConfig.getSettings().highDimension
                    ?: 1920
            val srcBitmap = viewModel.bitmapUtils.decodeSampledBitmap(sourceUri, maxDim) ?: return null
            val finalBitmap = if (mask != null) {
                // The mask is scaled so its longer side matches the source's longer side. If
                // scaling yields null, the unmasked source is saved.
                val scaledMask = viewModel.bitmapUtils.scaleBitmapToMax(
                    mask, max(srcBitmap.width, srcBitmap.height)
                )
                if (scaledMask != null) {
                    val config = srcBitmap.config ?: Bitmap.Config.ARGB_8888
                    val combined = Bitmap.createBitmap(srcBitmap.width, srcBitmap.height, config)
                    val paint = Paint()
                    val canvas = Canvas(combined)
                    canvas.drawBitmap(srcBitmap, 0f, 0f, paint)
                    // The mask is drawn second, so it sits on top of the source pixels.
                    canvas.drawBitmap(scaledMask, 0f, 0f, paint)
                    combined
                } else srcBitmap
            } else srcBitmap

            // The check is case-sensitive. Only a URI ending in lowercase .png stays PNG, and
            // anything else, including .PNG, is saved as JPEG.
            val isPng = sourceUri.toString().endsWith(".png")
            val compressFormat = if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            return viewModel.bitmapUtils.saveImageToGallery(
                finalBitmap,
                compressFormat = compressFormat,
                addWatermark = viewModel._watermarkState.value == true
            )
    }
