/*
 * Passes each assistant state from toolGroupFlow to the activity's updateAssistantUi;
 * collectLatest cancels an unfinished update when a newer state arrives.
 */
package app.editor.background

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

internal class AssistantUiCollector(
    private val activity: MainEditorActivity,
) {
    suspend fun collect() {
        activity.viewModel.toolGroupFlow.collectLatest(activity::updateAssistantUi)
    }
}
