package app.ai.skin

import android.net.Uri
import app.async.AppUtils
import prefs.AdContext
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import java.io.File

class SaveAiSkinImage(
    val viewModel: AiSkinViewModel,
    val acneStrength: Float,
    val whiteningStrength: Float
) {
    suspend fun run(): Uri? {
        return try {
            AppUtils.putIntPref(
                AdContext.application(),
                "SAVED_AI_SKIN_IMAGE_COUNT",
                AppUtils.getIntPref(
                    AdContext.application(),
                    "SAVED_AI_SKIN_IMAGE_COUNT"
                ) + 1
            )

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
            val filteredBitmap = gpuImage.getBitmapWithFilterApplied(originalBitmap, true)
            gpuImage.deleteImage()
            viewModel.bitmapUtils.saveTempBitmap(filteredBitmap!!, compressFormat = Bitmap.CompressFormat.PNG)?.let { Uri.fromFile(File(it)) }

        } catch (_: Exception) {
            null
        }

    }
}
