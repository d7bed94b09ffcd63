/*
 * Passes each undoState value to the activity's top app bar update, cancelling an unfinished
 * update when a newer value arrives.
 */
package app.editor.background

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

class TopAppBarCollector(private val activity: MainEditorActivity) {
    suspend fun collect() {
        activity.viewModel.undoState.collectLatest {
            activity.updateTopAppBar(it)
        }
    }
}
