package databinding

import androidx.lifecycle.viewModelScope
import app.editor.flow.RefreshSelectionCoroutine
import app.editor.flow.undoMask
import app.editor.ui.ActionListener
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import kotlinx.coroutines.launch

/**
 * The remove-object screen's top app bar clicks (the shrunk merged listener, kind 16 of its
 * caller): back asks before leaving, undo and redo step through the brush strokes on the pad (with
 * none left, undo takes back the last erase and redo the last undone one), a long undo clears them, save exports the result. Written from its caller.
 */
class TopBarClickListener(
    private val activity: RemoveObjectActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ActionListener {

    override fun onBackClicked() {
        activity.onBackPressed()
    }

    override fun onUndoClicked() {
        val brushState = activity.binding.padView.brushState
        if (brushState.undoStack.isEmpty()) {
            // No stroke to take back: the last erase is undone (UndoMaskCoroutine).
            val viewModel = activity.viewModel
            if (viewModel.editHistory.hasUndoHistory()) viewModel.viewModelScope.launch { viewModel.undoMask(); activity.refreshState() }
            return
        }
        brushState.redoStack.push(brushState.undoStack.pop())
        brushState.onChange?.invoke()
        activity.refreshState()
    }

    override fun onUndoLongClicked() {
        activity.binding.padView.clearBrushActions()
        activity.refreshState()
    }

    override fun onRedoClicked() {
        val brushState = activity.binding.padView.brushState
        if (brushState.redoStack.isEmpty()) {
            // No stroke to redo: the last undone erase is taken back (RefreshSelectionCoroutine).
            val viewModel = activity.viewModel
            if (viewModel.editHistory.redoStack.isNotEmpty()) viewModel.viewModelScope.launch { RefreshSelectionCoroutine(viewModel).run(); activity.refreshState() }
            return
        }
        brushState.undoStack.push(brushState.redoStack.pop())
        brushState.onChange?.invoke()
        activity.refreshState()
    }

    override fun onSaveClicked() {
        activity.saveResult()
    }
}
