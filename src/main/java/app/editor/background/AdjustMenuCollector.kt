/*
 * Feeds the view model's adjustment state into the activity's adjust menu; collect suspends the
 * caller until the flow ends or the coroutine is cancelled.
 */
package app.editor.background

import app.collage.AdjustsFlowCollector
import ixvelio.app.remove.screen.editor.MainEditorActivity

class AdjustMenuCollector(
    private val activity: MainEditorActivity,
) {
    suspend operator fun invoke() {
        activity.viewModel.adjustments.state.collect(
            AdjustsFlowCollector(activity.binding.menuView.getMenuAdjust(), 1),
        )
    }
}
