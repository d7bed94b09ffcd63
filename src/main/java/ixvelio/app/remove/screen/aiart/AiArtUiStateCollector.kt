package ixvelio.app.remove.screen.aiart

import kotlinx.coroutines.flow.collectLatest

/** Renders every UI state the activity's view model emits. */
suspend fun collectUiState(activity: AiArtActivity) {
    // Runs for as long as the flow emits and the calling coroutine stays active.
    activity.editorViewModel.uiState.collectLatest(activity::updateUi)
}
