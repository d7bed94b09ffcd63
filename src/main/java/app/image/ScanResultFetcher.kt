/*
 * Wraps the wire-object detection API call as a no-argument suspend function. It passes the
 * model's session id and preview image, and returns the untyped response.
 */
package app.image

import ixvelio.app.remove.network.model.ScanObjectModel

class ScanResultFetcher(private val repository: ScanRepository, private val model: ScanObjectModel) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.api.detectWireObjects(
            model.sessionId,
            model.originalPreviewImage,
        )
    }
}
