/*
 * Runs an object scan: builds the request from a session ID or the temporary image, calls the API
 * through safeScanApiCall, and on success applies the returned object masks to the loaded temp
 * image to build a ScanResult; errors pass through unchanged.
 */
package app.image

import app.network.safeScanApiCall
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel

suspend fun ScanRepository.ScanObjectWorker(sessionId: String?): CustomResult<ScanResult> {
    val model = ScanObjectModel()
    // Only one field is set: the image when the session is null or empty, otherwise just the
    // session ID.
    if (sessionId.isNullOrEmpty()) {
        model.originalPreviewImage = imageHelper.tempImageFile
    } else {
        model.sessionId = sessionId
    }
    val rs = safeScanApiCall { ScanObjectRequest(model) }

    return when (rs) {
        is CustomResult.Success -> {
            val originalBitmap = imageHelper.loadTempImage()
            val tmp = applyMasks(
                originalBitmap,
                rs.data.objects,
                an.r_2.J1(rs.data.suggestObjectIds.orEmpty())
            )

            val scanResult = ScanResult(
                sessionId = rs.data.sessionId,
                thumbnails = tmp,
                suggestObjectIds = rs.data.suggestObjectIds.orEmpty(),
                hasSuggest = !rs.data.suggestObjectIds.isNullOrEmpty()
            )

            CustomResult.Success(scanResult)
        }

        is CustomResult.Error -> rs
    }
}
