/*
 * Sends an image file for text detection and turns the response into a ScanResult. It sets the
 * file as the preview image of a ScanObjectModel and calls PreviewFetchCoroutine through
 * safeApiCall. An error result is returned as is.
 */
package app.image

import app.async.AppUtils
import java.io.File
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel
import ixvelio.app.remove.network.model.TextDetectionResponse

suspend fun TextDetectionJob(imageFile: File, processor: MaskProcessor): CustomResult<*> {
    val model = ScanObjectModel().apply {
        this.originalPreviewImage = imageFile
    }

    val result = AppUtils.safeApiCall { PreviewFetchCoroutine(processor, model) }

    return when (result) {
        is CustomResult.Error -> result
        is CustomResult.Success<*> -> {
            // The cast throws ClassCastException if the success data is any other type.
            val response = result.data as TextDetectionResponse
            // Only the session id, mask and wire flag come from the response. Boxes and names are
            // always empty lists, and havingWire goes through booleanOrFalse.
            CustomResult.Success(
                ScanResult(
                    sessionId = response.sessionId,
                    suggestBoxes = emptyList(),
                    suggestNames = emptyList(),
                    suggestMask = response.mask,
                    whetherOfTheWireMask = booleanOrFalse(response.havingWire)
                )
            )
        }
    }
}
