/*
 * Renders the final skin-edited image and stores it as a temporary PNG. It reads the current
 * SkinPreview from processState, builds an acne soft-light filter from its bitmap and, when a
 * whitening mask exists, a skin-tone filter. It groups the filters, applies them offscreen with
 * GPUImage to the original image from uiState, and returns a file URI for the saved result. It
 * returns null when no preview is loaded, loading or saving fails, or any non-cancellation
 * exception is thrown.
 */
package app.ai.skin

import android.net.Uri
import android.util.Log
import app.async.AppUtils
import prefs.AdContext
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

class SaveAiSkinImage(
    val viewModel: AiSkinViewModel,
    val acneStrength: Float,
    val whiteningStrength: Float
) {
    suspend fun run(): Uri? {
        return try {
            // Any state other than SkinPreview ends the save with null before any filter is built.
            val currentLoadedState = viewModel.processState.value as? SkinPreview ?: return null

            val acneFilter =
                SoftLightBlendFilter().apply {
                    setBitmap(currentLoadedState.bitmap)
                    setIntensity(acneStrength, degreeLocation)
                }

            val whiteningFilter: SkinToneBlendFilter? =
                (viewModel.processState.value as? SkinPreview)?.whitenMask?.let { whitening ->
                    SkinToneBlendFilter().apply {
                        setBitmap(whitening)
                        setIntensity(whiteningStrength, degreeLocation)
                    }
                }

            // The whitening filter comes first in the group, so the acne blend is applied to the
            // already whitened image.
            val finalFilter: GPUImageFilterGroup = whiteningFilter?.let { whitening ->
                GPUImageFilterGroup(
                    listOf(
                        whitening,
                        acneFilter
                    )
                )
            } ?: GPUImageFilterGroup(
                listOf(
                    acneFilter
                )
            )

            val originalUri = viewModel.uiState.value
            val originalBitmap = viewModel.bitmapUtils.loadImageSuspend(originalUri) ?: return null

            val gpuImage = GPUImage(viewModel.context)
            gpuImage.setFilter(finalFilter)
            // The true flag lets GPUImage recycle originalBitmap after rendering, so it must not
            // be used afterwards.
            val filteredBitmap = gpuImage.getBitmapWithFilterApplied(originalBitmap, true)
            // Releases the GPUImage's current image after the result bitmap has been produced.
            gpuImage.deleteImage()
            val savedUri = viewModel.bitmapUtils.saveTempBitmap(filteredBitmap!!, compressFormat = Bitmap.CompressFormat.PNG)?.let { Uri.fromFile(File(it)) }
            // The saved-image counter grows only when a file was written; for example, a stored
            // count of 4 becomes 5.
            if (savedUri != null) {
                AppUtils.putIntPref(
                    AdContext.application(),
                    "SAVED_AI_SKIN_IMAGE_COUNT",
                    AppUtils.getIntPref(
                        AdContext.application(),
                        "SAVED_AI_SKIN_IMAGE_COUNT"
                    ) + 1
                )
            }
            savedUri

        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still stops, instead of the
            // cancellation being caught and turned into null by the general handler.
            throw e
        } catch (e: Exception) {
            Log.e("SaveAiSkinImage", "Saving AI skin image failed", e)
            null
        }

    }
}
