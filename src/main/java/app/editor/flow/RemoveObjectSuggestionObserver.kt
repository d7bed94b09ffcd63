/*
 * Hands every erased-id list from editFlow to ScreenStateCollector with argument 2.
 */
package app.editor.flow

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

class RemoveObjectSuggestionObserver(private val activity: RemoveObjectActivity) {
    suspend fun run() {
        activity.viewModel.editFlow.collect(ScreenStateCollector(activity, 2))
    }
}
