/*
 * Starts a suggestion for the given tool group. It picks the base image and records it with the
 * group in assistant state. It then runs the suggestion flow on the IO dispatcher and hands each
 * event to ApplySuggestionTask.
 */
package app.editor.background

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import model.ToolGroup
import util.orFalse

class StartSuggestionTask(
    private val viewModel: EditorViewModel,
    private val item: ToolGroup
) {
    suspend fun run() {
        val applyEffectToCurrentImage =
            viewModel.aiSuggestionConfig.applyEffectToCurrentImage.orFalse()
        val editorState = viewModel.editorState
        // Apply to the current image, or to the assistant's last input when there is one
        val effectBase = if (applyEffectToCurrentImage) editorState.value.imageUri
        else viewModel.assistantUiState.value.inputUri ?: editorState.value.imageUri
        viewModel.assistantState.update { it.copy(inputUri = effectBase, toolGroup = item) }
        // collectLatest cancels an ApplySuggestionTask still suspended, such as one waiting for
        // the UI state, when the next event arrives.
        viewModel.suggestionUseCase.applySuggestion(effectBase, item)
            .flowOn(Dispatchers.IO)
            .collectLatest { ApplySuggestionTask(viewModel, item).run(it) }
    }
}
