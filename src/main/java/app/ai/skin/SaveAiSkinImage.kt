package app.ai.skin

import android.net.Uri
import app.async.AppUtils
import app.context.AdContext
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

            val currentLoadedState = viewModel.previewState.value as? LoadedMasks ?: return null

            val acneFilter =
                SoftLightBlendFilter().apply {
                    setSourceBitmap(currentLoadedState.acneMask)
                    setDegree(acneStrength, degreeLocation)
                }

            val whiteningFilter: SkinToneBlendFilter? =
                (viewModel.previewState.value as? LoadedMasks)?.whiteningMask?.let { whitening ->
                    SkinToneBlendFilter().apply {
                        setSourceBitmap(whitening)
                        setDegree(whiteningStrength, degreeLocation)
                    }
                }

            val finalFilter: xm.e_2 = whiteningFilter?.let { whitening ->
                xm.e_2(
                    listOf(
                        whitening,
                        acneFilter
                    )
                )
            } ?: xm.e_2(
                listOf(
                    acneFilter
                )
            )

            val originalUri = viewModel.uiState.value
            val originalBitmap = viewModel.bitmapUtils.loadImageSuspend(originalUri) ?: return null

            val gpuImage = wm.m_2(viewModel.cxController)
            gpuImage.d(finalFilter)
            val filteredBitmap = gpuImage.b(originalBitmap, true)
            gpuImage.a()
            viewModel.bitmapUtils.saveBitmapAsPng(filteredBitmap!!)?.let { Uri.fromFile(File(it)) }

        } catch (_: Exception) {
            null
        }

    }
}
