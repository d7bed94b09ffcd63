/*
 * Forwards every saveUiState emission to the activity's handleExportImage, dropping unfinished
 * handling when a newer state arrives.
 */
package app.ai.skin

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.aiskin.AiSkinActivity

class ObserveSaveUiState(
    val activity: AiSkinActivity
) {

    suspend fun run() {
        activity.viewModel.saveUiState.collectLatest(activity::handleExportImage)
    }
}
