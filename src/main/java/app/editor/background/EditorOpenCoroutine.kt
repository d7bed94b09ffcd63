/*
 * Passes each event from the view model's event flow to an editor event collector built for this
 * activity.
 */
package app.editor.background

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

internal class EditorOpenCoroutine(
    private val activity: MainEditorActivity
) {
    suspend fun run() {
        // With collectLatest, a handler still running is cancelled when a newer event arrives.
        activity.viewModel.eventFlow.collectLatest(editor.EditorEventCollector(activity, 1)::invoke)
    }
}
