/*
 * Collects the editor view model's state flow, passing each value to a new EditorStateCollector;
 * observe suspends until its coroutine is cancelled.
 */
package app.remove.eraseresult

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelEditorFragment

class EditorStateObserver(
    private val fragment: VelvaVelEditorFragment
) {
    suspend fun observe() {
        (fragment.viewModel.value as VelvaVelEditorViewModel).uiState.collectLatest { EditorStateCollector(fragment).emit(it) }
    }
}
