/*
 * Wraps the text-detection API call as a no-argument suspend function. It sends the model's
 * session id and original preview image, and returns the raw response untyped.
 */
package app.image

import ixvelio.app.remove.network.model.ScanObjectModel

class ScanPreviewRequest(private val repository: ScanRepository, private val model: ScanObjectModel) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.api.detectText(
            model.sessionId,
            model.originalPreviewImage,
        )
    }
}
