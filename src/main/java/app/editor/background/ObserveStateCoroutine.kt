/*
 * Forwards each loading state to handleLoadingState. A newer state cancels handling that is still
 * running.
 */
package app.editor.background

import flows.FlowAdapter
import kotlinx.coroutines.flow.collectLatest

suspend fun observeState(viewModel: EditorViewModel) {
    FlowAdapter(viewModel.loadingState, 3).collectLatest {
        handleLoadingState(viewModel, it)
    }
}
