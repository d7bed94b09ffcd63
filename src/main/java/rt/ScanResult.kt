package rt

import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * A scan's answer as the object and text scans hand it on: the session, the objects found with
 * their masks, the ids suggested for removal, and the text mask with whether text was found.
 */
data class ScanResult(
    val sessionId: String,
    val objects: List<DetectObjectModel>,
    val suggestObjectIds: List<String>,
    val maskOfText: String?,
    val havingText: Boolean,
)
