package app.image

import ixvelio.app.remove.network.model.DetectObjectModel

/** An object scan's answer: its session, the objects found (with thumbnails) and the ids suggested for removal. */
data class ObjectScan(
    val sessionId: String,
    val detectedObjects: List<DetectObjectModel>,
    val suggestedObjectIds: List<String>,
)
