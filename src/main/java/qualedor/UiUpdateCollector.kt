/*
 * Feeds every UI state from the activity's view model to the activity's updateUi, suspending while
 * collection goes on.
 */
package qualedor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.restore.RestorationActivity

suspend fun collectUiState(activity: RestorationActivity) {
    activity.viewModel.uiState.collectLatest(activity::updateUi)
}
