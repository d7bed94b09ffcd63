/*
 * Sends each remove-text wire state to updateRemoveTextWireViews; a newer state cancels an
 * unfinished update.
 */
package app.editor.background

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

class ObserveRemoveTextWires(private val activity: MainEditorActivity) {
    suspend fun run() {
        activity.viewModel.removeTextWireState.collectLatest(activity::updateRemoveTextWireViews)
    }
}
