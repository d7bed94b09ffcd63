/*
 * Builds the final sky wizard image and saves it to the gallery. On the IO dispatcher it reads the
 * selection, edit bitmap, mask and tint settings from the UI state, loads the full-size
 * background, and composites three layers: the edit bitmap, an optional overlay tint, and the
 * background blended through the mask. Any missing input, failed load or exception leads to a null
 * result, which loads page 1400 and resets the state. A saved URI increments a preference counter
 * and is published as exportUri; a failed save takes the same reset path as a null result.
 */
package ixvelio.app.remove.screen.skywizard

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.ui.popup.DismissedState
import shared.application
import ixvelio.app.remove.IxveLioApplication
import app.async.AppUtils
import java.io.File

internal class SaveSkyWizardResultJob(private val viewModel: SkyWizardViewModel) {
    suspend operator fun invoke() {
        val resultBitmap = withContext(Dispatchers.IO) {
            IxveLioApplication.h

            // Each of these returns hands null to the failure branch below, so a missing
            // selection, URL, edit bitmap or mask loads page 1400 and resets the state rather than
            // throwing.
            val bg = viewModel.uiState.value.selectedItem ?: return@withContext null
            val originalUrl = bg.url ?: return@withContext null
            
            val bgBitmap = viewModel.uiState.value.editBitmap ?: return@withContext null
            val skyBitmap = viewModel.uiState.value.maskBitmap ?: return@withContext null
            val skyStrength = viewModel.uiState.value.skyAlpha
            val tintColor = viewModel.uiState.value.averageColor
            val tintOpacity = viewModel.uiState.value.averageColorAlpha

            // The selection is cleared only after the values above have been copied out of the
            // state, and before the slow load, so the composite still uses the background that was
            // chosen.
            viewModel.setSelectedBackgroundId(null)

            // Load the full-size image of the selected background
            try {
                val originalBitmap = viewModel.bitmapUtils.loadImageRequest(originalUrl)
                    ?: return@withContext null

                // The output takes the edit bitmap's size, and the blended layer below is scaled
                // to these same dimensions.
                val result = createBitmap(bgBitmap.width, bgBitmap.height)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                val canvas = Canvas(result)

                // 1. Draw background
                canvas.drawBitmap(bgBitmap, 0f, 0f, paint)

                // 2. Apply Color Tintify filter
                if (tintColor != null) {
                    paint.color = tintColor
                    // tintOpacity is read as a percentage: 50 gives (0.5 × 255).toInt() = 127, and
                    // 100 gives full alpha 255.
                    paint.alpha = ((tintOpacity / 100f) * 255).toInt()
                    paint.style = Paint.Style.FILL
                    // OVERLAY mixes the tint with the background already drawn on the canvas
                    // instead of painting over it.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.OVERLAY)
                    canvas.drawRect(0f, 0f, result.width.toFloat(), result.height.toFloat(), paint)
                }

                // 3. Draw the blended layer on top
                val maskedForeground = viewModel.blendWithAlpha(
                    originalBitmap, skyBitmap, skyStrength, result.width, result.height
                )

                // A null paint is used so the alpha and xfermode set for the tint do not carry
                // over to this layer.
                canvas.drawBitmap(maskedForeground, 0f, 0f, null)
                result
            } catch (_: Exception) {
                null
            }
        }

        if (resultBitmap == null) {
            viewModel.loadPage(1400, DismissedState.instance)
            viewModel.resetState()
            return
        }

        val outputPath = viewModel.bitmapUtils.saveImageToGallery(resultBitmap)
        val resultUri = outputPath?.savedUri

        if (resultUri != null) {
            withContext(Dispatchers.IO) {
                // The count is bumped on IO and only after the gallery returned a URI, so failed
                // saves are never counted.
                val totalSkyWizardImageSaved =
                    AppUtils.getIntPref(application(), "SAVED_SKY_WIZARD_IMAGE_COUNT") + 1
                AppUtils.putIntPref(
                    application(),
                    "SAVED_SKY_WIZARD_IMAGE_COUNT",
                    totalSkyWizardImageSaved
                )
            }
            // hasError is cleared together with setting exportUri.
            viewModel.uiState.update { it.copy(exportUri = resultUri, hasError = false) }
        } else {
            viewModel.loadPage(1400, DismissedState.instance)
            viewModel.resetState()
        }
    }
}
