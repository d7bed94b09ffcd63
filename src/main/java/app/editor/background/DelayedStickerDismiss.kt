/*
 * Dismisses the bottom-sheet entry that matches stickerId after a fixed half-second delay, and
 * does nothing if no entry is found.
 */
package app.editor.background

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.editor.MainEditorActivity

class DelayedStickerDismiss(
    private val activity: MainEditorActivity,
    private val stickerId: Int?,
) {
    suspend fun dismiss() {
        delay(500L)
        activity.binding.bottomSheet.findById(stickerId)?.dismiss()
    }
}
