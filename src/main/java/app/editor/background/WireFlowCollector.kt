/*
 * Collects the view model's tool state into an EnhanceManager bound to the editor menu view.
 */
package app.editor.background

import ixvelio.app.remove.screen.editor.MainEditorActivity

internal class WireFlowCollector(private val activity: MainEditorActivity) {
    suspend fun run() {
        activity.viewModel.toolState.collect(EnhanceManager(activity.binding.editorMenuView, 1))
    }
}
