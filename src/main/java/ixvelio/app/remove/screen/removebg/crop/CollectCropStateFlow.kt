package ixvelio.app.remove.screen.removebg.crop

import adjust.AdjustmentUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CropImageFragment.collectCropStateFlow() {
    getViewModel().uiState.collectLatest { state ->
        // Show or hide the progress coroutine based on the loading state.
        if (state.progressLoading != null) {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                showProgressCoroutine(
                    messageRes = state.progressLoading.messageRes.takeIf { it != 0 },
                    job = this
                )
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted { hideProgressCoroutine(job = this) }
        }

        // Handle the cropped bitmap and mask bitmap if available.
        val croppedBitmap = state.croppedBitmap
        val croppedMaskBitmap = state.croppedMaskBitmap
        if (croppedBitmap != null && croppedMaskBitmap != null) {
            // Update the original bitmap in the otherViewModel.
            otherViewModel.value.updateMasks(
                originalBitmap = croppedBitmap,
                originalPath = state.croppedBitmapPath ?: "",
                maskBitmap = croppedMaskBitmap,
                maskPath = state.croppedMaskBitmapPath ?: "",
                videoRect = state.cropRect,
                clearRedoUndoRestore = true
            )

            // Navigate back to the previous fragment.
            AdjustmentUtil.navController(this@collectCropStateFlow).navigateUp()
        }
    }
}
