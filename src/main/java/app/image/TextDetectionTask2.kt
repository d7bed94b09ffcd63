/*
 * Requests text detection for an image. It reuses an existing scan session when an id is given,
 * and otherwise uploads the temporary image file. Success yields a ScanResult that holds only the
 * text mask and the text flag, with empty object and suggestion lists. An error result is returned
 * unchanged.
 */
package app.image

import app.async.orFalse
import jg.StringResources
import rt.ScanResult
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel

private class TextDetectionTask2(
    private val sessionId: String?,
    private val viewModel: MaskProcessor,
) {
    suspend fun run(): CustomResult<*> {
        val data = ScanObjectModel().apply {
            val id = this@TextDetectionTask2.sessionId
            // An empty id counts as missing, so both null and "" fall back to uploading the temp
            // image instead of reusing a session.
            if (!id.isNullOrEmpty()) {
                setSessionId(id)
            } else {
                setOriginalPreviewImage(ImageHelper.getTempImageFile())
            }
        }

        val bin = StringResources.safeApiCall {
            viewModel.scanObjectsApi.detectText(
                sessionId = data.sessionId,
                originalPreviewImage = data.originalPreviewImage
            )
        }
        when (bin) {
            is CustomResult.Success -> {
                val result = bin.data
                return CustomResult.Success(
                    ScanResult(
                        sessionId = result.sessionId,
                        objects = emptyList(),
                        suggestObjectIds = emptyList(),
                        maskOfText = result.mask,
                        havingText = result.havingText.orFalse
                    )
                )
            }

            is CustomResult.Error -> {
                return bin
            }
        }
    }
}
