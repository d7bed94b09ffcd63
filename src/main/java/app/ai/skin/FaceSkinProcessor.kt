/*
 * Runs one skin-beauty request and moves processState through its stages: SkinLoading first, then
 * SkinPreview or SkinFailed on success, or an error popup followed by IDLE on failure. The skin
 * bitmap is built from the returned faces, and hasFaceLiveData records whether one was produced.
 */
package app.ai.skin

import gq.r0
import app.util.ResultUtils.decodeBitmap
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import app.ui.popup.UnknownErrorPopupContent
import network.safeApiCall
import ixvelio.app.remove.network.model.CustomResult

suspend fun AiSkinViewModel.faceSkinProcessor() {
    processState.update { SkinLoading }

    when (val result = safeApiCall { segmentInputImage() }) {

        is CustomResult.Error -> {
            // Waits 1400 ms before the popup, so the loading state stays up that long.
            delay(1400)
            showError(UnknownErrorPopupContent(null, null, 0x3C))
            processState.update { IdleState.IDLE }

        }

        is CustomResult.Success -> {
            // A missing faces list is treated as no faces rather than as an error.
            val faces = result.data.faces ?: emptyList()

            // Heavy skin processing runs off the main thread
            val skinBitmap = withContext(r0.c) {
                MaskBitmapBuilder(faces, this@faceSkinProcessor).run()
            }

            // The whiten mask is optional, and SkinPreview gets null when it is absent.
            val whitenMaskBitmap = result.data.whitenMask
                ?.let { decodeBitmap(it) }

            hasFaceLiveData.value = skinBitmap != null
            if (skinBitmap != null) {
                processState.update {
                    SkinPreview(
                        skinBitmap,
                        whitenMaskBitmap,
                    )
                }
            } else {
                processState.update { SkinFailed }
            }
        }

    }
}
