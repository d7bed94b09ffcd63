/*
 * Forwards every previewState emission to the activity's updateUiWithMask, dropping unfinished
 * handling when a newer state arrives.
 */
package app.ai.skin

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.aiskin.AiSkinActivity

class ObserveMaskUiState(
    val activity: AiSkinActivity
) {

    suspend fun run() {
        activity.viewModel.previewState.collectLatest(activity::updateUiWithMask)
    }
}
