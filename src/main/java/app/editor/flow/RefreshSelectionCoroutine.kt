/*
 * Redoes the latest edit. It moves the top redo entry onto the undo stack, loads that entry's
 * result image, merges its object ids into the accumulated selection, emits the distinct ids,
 * refreshes the removal flags from history and switches to the selecting state.
 */
package app.editor.flow

import androidx.lifecycle.viewModelScope
import app.removebg.state.ScreenSelecting as ModelSelectionState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RefreshSelectionCoroutine(
    val viewModel: RemoveObjectViewModel
) {
    suspend fun run() {
        val history = viewModel.editHistory
        // pop top redo
        val top = history.redoStack.pop()
        // push back to undo
        history.undoStack.push(top)
        val resultUrl = top!!.resultUrl ?: ""
        // The image load is launched rather than awaited, so the remaining steps run before it
        // finishes.
        viewModel.viewModelScope.launch {
            LoadBitmapCoroutine(
                viewModel,
                resultUrl
            ).run()
        }
        viewModel.accumulatedSelectedIds.addAll(top.objectIds)
        val objectIds = viewModel.accumulatedSelectedIds.distinct().toList()
        viewModel.editEventChannel.emit(objectIds)
        viewModel.uiModelFlow.update { currentState ->
            currentState.copy(
                isTextRemoved = history.anyCanUndo(),
                isWireRemoved = history.anyCanRedo()
            )
        }
        viewModel.setUiState(ModelSelectionState)
    }
}
