/*
 * Handles one event from a suggestion run. A failure clears the in-progress marker and logs an
 * analytics event. Progress shows the preview and may swap the editor image. Completion clears the
 * marker, waits for a later assistant UI state, opens the output image, logs the event and signals
 * suggestionApplied.
 */
package app.editor.background

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import model.ToolGroup
import ixvelio.app.remove.screen.editor.assistant.view.ProcessingSuggestion
import suggestion.SuggestionDone
import suggestion.SuggestionEvent
import suggestion.SuggestionFailed
import suggestion.SuggestionProgress

class ApplySuggestionTask(
    private val viewModel: EditorViewModel,
    private val item: ToolGroup
) {
    suspend fun run(applyResult: SuggestionEvent) {
        val result = applyResult
        when (result) {
            is SuggestionFailed -> {
                viewModel.assistantState.update { it.copy(processingSuggestion = null) }
                Firebase.analytics.logEvent(
                    "ASSIST_SUGGESTION_APPLIED_FAILED",
                    com.bumptech.glide.c_2.h("item_name" to item.name)
                )
            }
            is SuggestionProgress -> {
                viewModel.assistantState.update {
                    it.copy(processingSuggestion = ProcessingSuggestion(item, result.preview))
                }
                // A progress event may carry only a preview; the editor image is replaced only
                // when a result URI is present.
                if (result.resultUri != null) {
                    viewModel.editorState.update { it.copy(imageUri = result.resultUri) }
                }
            }
            is SuggestionDone -> {
                viewModel.assistantState.update { it.copy(processingSuggestion = null) }
                // drop(1) skips the value a new collector gets first, so this suspends until
                // assistantUiState emits again; openImage runs only after that.
                viewModel.assistantUiState.drop(1).first()
                viewModel.openImage(result.outputUri, "assistant")
                Firebase.analytics.logEvent(
                    "ASSIST_SUGGESTION_APPLIED_DONE",
                    com.bumptech.glide.c_2.h("item_name" to item.name)
                )
                viewModel.suggestionApplied.tryEmit(Unit)
            }
        }
    }
}
