/*
 * Clears undo and redo history, reloads the initial bitmap, clears the accumulated selection,
 * emits an empty edit list, then signals ScreenReset and clears both removal flags.
 */
package app.editor.flow

import app.removebg.state.ScreenReset
import kotlinx.coroutines.flow.update

internal suspend fun RemoveObjectViewModel.resetSession() {
    editHistory.undoStack.clear()
    editHistory.redoStack.clear()
    loadInitialBitmap()
    accumulatedSelectedIds.clear()

    editEventChannel.emit(emptyList())
    setUiState(ScreenReset)
    uiModelFlow.update {
        it.copy(
            isTextRemoved = false,
            isWireRemoved = false,
        )
    }
}
