/*
 * Spreads each EraseObjectModel field into api.eraseObject by position, so this order must match
 * that call's parameter list.
 */
package app.image

import ixvelio.app.remove.network.model.EraseObjectModel

internal suspend fun MaskProcessor.eraseObjectRequest(erasedRequestModel:EraseObjectModel) = api.eraseObject(
    erasedRequestModel.invokeSd, erasedRequestModel.sessionId, erasedRequestModel.originalImage,
    erasedRequestModel.maskBase, erasedRequestModel.maskBrush, erasedRequestModel.maskObjects,
    erasedRequestModel.originalSessionId, erasedRequestModel.maskWire, erasedRequestModel.maskText
)
