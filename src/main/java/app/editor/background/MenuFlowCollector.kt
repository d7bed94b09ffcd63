/*
 * Collects the view model's editor state into an EnhanceManager bound to the editor menu view.
 */
package app.editor.background

import ixvelio.app.remove.screen.editor.MainEditorActivity

class MenuFlowCollector(private val activity: MainEditorActivity) {
    suspend fun run() {
        activity.viewModel.editorState.collect(EnhanceManager(activity.binding.editorMenuView, 0))
    }
}
