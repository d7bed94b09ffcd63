/*
 * Forwards each value of the view model's data state to a case-0 PreviewUpdateHandler, which sets
 * the option toggle's visibility and template clickability; start suspends while collecting.
 */
package app.editor.action

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

/**
 * Pro preset menu visibility collector for the LayerEditorActivity.
 */
class ProPresetVisibilityCollector(
    private val activity: LayerEditorActivity
) {
    suspend fun start() {
        val updateAction = PreviewUpdateHandler(0, activity)
        activity.viewModel.dataState.collectLatest { isVisible ->
            updateAction(isVisible, null)
        }
    }
}
