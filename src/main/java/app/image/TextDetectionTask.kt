/*
 * Runs text detection on an image file and turns the reply into a scan result. A fresh scan model
 * gets the file as its preview image, and a ScanPreviewRequest for it goes through
 * StringResources.callApi. An error result is returned unchanged.
 */
package app.image

import api.StringResources
import java.io.File
import scan.ScanResult
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel
import ixvelio.app.remove.network.model.TextDetectionResponse
import app.async.AppUtils

/**
 * 检测文本
 *
 * @return CustomResult 返回结果
 */


class TextDetectionTask(private val file: File, private val repository: ScanRepository) {
    suspend fun run(): CustomResult<*> {
        val scanObject = ScanObjectModel()
        scanObject.setOriginalPreviewImage(file)
        val response = StringResources.callApi(ScanPreviewRequest(repository, scanObject))
        return when (response) {
            is CustomResult.Error -> response
            is CustomResult.Success -> {
                val textDetection = response.data as TextDetectionResponse
                // Only the session id, the mask and a null-safe having-text flag carry over, and
                // both lists start empty.
                val newScaPload = ScanResult(
                    textDetection.sessionId, emptyList(), emptyList(), textDetection.mask,
                    AppUtils.booleanOrFalse(textDetection.havingText)
                )
                CustomResult.Success(newScaPload)
            }
        }
    }
}
