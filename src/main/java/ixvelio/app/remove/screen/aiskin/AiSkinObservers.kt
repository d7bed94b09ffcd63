package ixvelio.app.remove.screen.aiskin

import androidx.core.view.isVisible
import app.ai.skin.BeforeAfterMode
import app.ai.skin.SkinLoading
import app.ai.skin.SkinPreview
import app.ai.skin.SkinToneBlendFilter
import app.ai.skin.SoftLightBlendFilter
import app.ai.skin.UriSuccess
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/*
 * What the AI skin screen shows of its view model's state, each collected while the screen is
 * started. Written from their caller (AiSkinActivity.onCreate).
 */

/** The loading dialog while the skin masks are made. */
internal suspend fun AiSkinActivity.observeDialogState() {
    viewModel.processState.collect { state ->
        if (state is SkinLoading) showLoadingDialogWithoutTitle() else dismissLoadingDialog()
    }
}

/** The input image in the filtered view and in the original's view, which shows only in the before/after mode. */
internal suspend fun AiSkinActivity.observeUiState() = coroutineScope {
    launch {
        viewModel.uiState.collect { uri ->
            binding.gpuImageView.setImage(uri)
            binding.previewImage.setImageURI(uri)
        }
    }
    launch {
        viewModel.modeState.collect { mode -> binding.previewImage.isVisible = mode == BeforeAfterMode }
    }
}

/**
 * The skin filters over the image at the sliders' values (0..100) once the masks are made, and the
 * saved image as the screen's result.
 */
internal suspend fun AiSkinActivity.observeSkinSmoothing() {
    combine(viewModel.processState, viewModel.intensityState, viewModel.whiteningState) { state, intensity, whitening ->
        Triple(state, intensity, whitening)
    }.collect { (state, intensity, whitening) ->
        when (state) {
            is SkinPreview -> binding.gpuImageView.setFilter(skinFilter(state, intensity / 100f, whitening / 100f))
            is UriSuccess -> finishWithResult(state.uri, "ai_skin")
            else -> {}
        }
    }
}

/** The soft-light filter of the face mask at [intensity], after the skin-tone filter of the whitening mask at [whitening] when there is one. */
private fun skinFilter(preview: SkinPreview, intensity: Float, whitening: Float): GPUImageFilterGroup {
    val softLight = SoftLightBlendFilter().apply {
        setBitmap(preview.bitmap)
        setIntensity(intensity, degreeLocation)
    }
    val skinTone = preview.whitenMask?.let { mask ->
        SkinToneBlendFilter().apply {
            setBitmap(mask)
            setIntensity(whitening, degreeLocation)
        }
    }
    return GPUImageFilterGroup(listOfNotNull(skinTone, softLight))
}
