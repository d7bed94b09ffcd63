/*
 * Shows each view model top message through showTopMessage, dropping unfinished handling when a
 * newer one arrives.
 */
package app.editor.background

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

class ObserveTopMessages(private val activity: MainEditorActivity) {
    suspend fun run() {
        activity.viewModel.topMessage.collectLatest(activity::showTopMessage)
    }
}
