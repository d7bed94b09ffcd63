package app.editor.flow

import androidx.lifecycle.viewModelScope
import event.ModelSelectionState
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
        viewModel.viewModelScope.launch {
            LoadBitmapCoroutine(
                viewModel,
                resultUrl
            ).run()
        }
        viewModel.accumulatedSelectedIds.addAll(top.objectIds)
        val objectIds = viewModel.accumulatedSelectedIds.distinct().toSet()
        viewModel.editEventChannel.emit(objectIds)
        viewModel.uiModelFlow.update { currentState ->
            currentState.copy(
                canUndo = history.anyCanUndo(),
                canRedo = history.anyCanRedo()
            )
        }
        viewModel.setUiState(ModelSelectionState)
    }
}
