/*
 * Passes each editor state to the activity's updateUi, dropping an unfinished call once a newer
 * state arrives.
 */
package app.editor.background

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

class UiStateCollector(private val activity: MainEditorActivity) {
    suspend fun collect() = activity.viewModel.editorStateFlow.collectLatest(action = activity::updateUi)
}
