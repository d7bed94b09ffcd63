/*
 * Calls activity.updateUi for each editorState value, and collectLatest cancels an unfinished call
 * once a newer state arrives.
 */
package app.collage

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.minebex.MineBexActivity

suspend fun collectCollageUiState(activity: MineBexActivity) {
    activity.viewModel.editorState.asStateFlow().collectLatest(activity::updateUi)
}
