/*
 * Waits 100 ms, then smoothly scrolls the layer view's list to the given position.
 */
package editor.menu

import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView

class ScrollToPositionAction(
    private val view: EditorMenuLayerView,
    private val targetPosition: Int
) {

    suspend fun execute() {
        delay(100)
        view.binding.recyclerView.smoothScrollToPosition(targetPosition)
    }
}
