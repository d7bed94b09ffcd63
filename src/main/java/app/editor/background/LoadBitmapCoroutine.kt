/*
 * Records the current editor uri in the assistant state and clears the analyzing flag. It then
 * loads a bitmap on the IO dispatcher and analyzes it, collecting the results into view model
 * state.
 */
package app.editor.background

import app.ai.edit.AnalyzeImageCoroutine
import app.di2.SettingsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.editor.assistant.view.IxveLioConstants

class LoadBitmapCoroutine(
    private val viewModel: EditorViewModel
) {
    suspend fun run() {
        // The cast throws ClassCastException if the editor state is not an AdjustListener when
        // this runs.
        val uri = (viewModel.editorStateFlow.value as AdjustListener).uri
        viewModel.assistantState.update {
            it.copy(
                originalUri = uri,
                loadingMessage = IxveLioConstants.LOADING_MESSAGE,
                isAnalyzingImage = false
            )
        }
        // A null bitmap ends the run here, after the assistant state update and without any
        // analysis.
        val bitmap = withContext(Dispatchers.IO, ProcessParams(viewModel, uri)) ?: return
        val coroutine = AnalyzeImageCoroutine(viewModel.cacheRepository, bitmap)
        SettingsFlow(coroutine).flowOn(Dispatchers.IO)
            .collectLatest(MutableState(viewModel))
    }
}
