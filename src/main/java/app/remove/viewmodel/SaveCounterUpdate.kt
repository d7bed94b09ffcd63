/*
 * When AppUtils.ensureSynced returns false, bumps the counter for the given action in a copy of
 * the view model's saveCounter and hands it to updateSaveCounter.
 */
package app.remove.viewmodel

import app.async.AppUtils
import ixvelio.app.remove.data.SaveCounter

internal class SaveCounterUpdate(private val owner: EditorViewModel, private val action: String) {
    suspend fun update() {
        val service = AppUtils
        if (!service.ensureSynced()) {
            // If no counter is loaded, the update is skipped.
            val current = owner.saveCounter ?: return
            // Only "editor_preview" or "enhance_video" bumps a field, with null counted as 0 (null
            // becomes 1, 3 becomes 4). Any other action sends an unchanged copy.
            val resultCounter = current.copy(
                editorPreview = if (action == "editor_preview") (current.editorPreview ?: 0) + 1 else current.editorPreview,
                enhanceVideo = if (action == "enhance_video") (current.enhanceVideo ?: 0) + 1 else current.enhanceVideo,
            )
            service.updateSaveCounter(resultCounter)
        }
    }
}
