/*
 * Sends one scan request and maps the reply into a ScanResult. When a sessionId is given, it is
 * sent in place of an image; otherwise the temporary image file is attached. Error results are
 * returned as they are.
 */
package app.image

import app.async.AppUtils
import app.network.safeApiCall
import app.scan.ScanResult
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel
import ixvelio.app.remove.network.model.TextDetectionResponse

suspend fun scanObjectRequest2(
    sessionId: String?,
    scanRepository: ScanRepository
): CustomResult<Any> {
    val request = ScanObjectModel().apply {
        // A null or empty sessionId both take the image branch.
        if (!sessionId.isNullOrEmpty()) {
            this.sessionId = sessionId
        } else {
            this.originalPreviewImage = scanRepository.imageHelper.getTempImageFile()
        }
    }

    val response: CustomResult<TextDetectionResponse> = safeApiCall {
        scanRepository.CommonComponent(request)
    }
    return when (response) {
        is CustomResult.Error -> {
            response
        }

        is CustomResult.Success -> {
            // objects and text are always empty here; only sessionId, mask and the wire flag come
            // from the reply, with havingWire passed through AppUtils.booleanOrFalse.
            CustomResult.Success(
                ScanResult(
                    sessionId = response.data.sessionId,
                    objects = emptyList(),
                    text = emptyList(),
                    mask = response.data.mask,
                    isHavingWire = AppUtils.booleanOrFalse(response.data.havingWire)
                )
            )
        }
    }
}
