/*
 * Undoes the most recent mask edit. The top undo entry moves to the redo stack, and the displayed
 * bitmap is reloaded from either the initial image or the previous entry's image URL. The removal
 * flags are then recomputed, that entry's removed ids are dropped from the accumulated selection,
 * the remaining ids are emitted, and ScreenSelecting is signalled.
 */
package app.editor.flow

import androidx.lifecycle.viewModelScope
import app.removebg.state.ScreenSelecting
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun RemoveObjectViewModel.undoMask() {
    // The undo stack is expected to be non-empty when this is called.
    val state = editHistory.undoStack.pop()
    editHistory.redoStack.push(state)

    // History is checked after the pop, so undoing the only entry falls back to the initial
    // bitmap.
    if (editHistory.hasUndoHistory().not()) {
        loadInitialBitmap()
    } else {
        val imageUrl = editHistory.undoStack.lastOrNull()?.imageUrl
        viewModelScope.launch {
            // The bitmap loads in its own coroutine, so the flag and selection updates below do
            // not wait for it; a null URL is passed as an empty string.
            loadBitmap(imageUrl.orEmpty(), this@undoMask)
        }
    }

    uiModelFlow.update {
        it.copy(
            isTextRemoved = editHistory.anyCanUndo(),
            isWireRemoved = editHistory.anyCanRedo()
        )
    }

    // Only the undone entry's removed ids are taken out of the accumulated selection before the
    // rest is emitted.
    accumulatedSelectedIds.removeAll(state.removedIds)
    editEventChannel.emit(accumulatedSelectedIds.toList())
    setUiState(ScreenSelecting)
}
