/*
 * Runs the activity's save-done popup check for each bitmapState value, restarting the handler
 * when a newer value arrives.
 */
package app.editor.background

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

class SaveDonePopupCollector(private val activity: MainEditorActivity) {
    suspend fun collect() {
        activity.viewModel.bitmapState.collectLatest {
            activity.showSaveDonePopupIfNeeded(it)
        }
    }
}
