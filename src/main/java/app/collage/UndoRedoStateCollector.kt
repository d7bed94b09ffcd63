/*
 * Calls activity.updateUndoRedo with each actionState value, cancelling an unfinished call when a
 * newer value arrives.
 */
package app.collage

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.minebex.MineBexActivity

suspend fun collectUndoRedoState(activity: MineBexActivity) {
    activity.viewModel.actionState.asStateFlow().collectLatest(activity::updateUndoRedo)
}
