/*
 * Zeroes the matching field of the save counter and writes the copy back.
 */
package app.dialog

import app.async.AppUtils

// Resets the stored save counter of the given tool.
internal suspend fun ServiceRepository.counterSave(serviceName: String) {
    if (AppUtils.ensureSynced()) return
    val counter = saveCounter ?: return

    // Any serviceName other than the two listed names writes back an unchanged copy.
    AppUtils.updateSaveCounter(
        counter.copy(
            editorPreview = if (serviceName == "editor_preview") 0 else counter.editorPreview,
            enhanceVideo = if (serviceName == "enhance_video") 0 else counter.enhanceVideo
        )
    )
}
