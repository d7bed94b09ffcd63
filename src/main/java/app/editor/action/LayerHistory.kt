package app.editor.action

import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState

/** The layer editor's undo and redo steps, written from its callers (LayerEditorActivity). */
class LayerHistory {
    val undoStack = ArrayList<UndoRedoLayerState>()
    val redoStack = ArrayList<UndoRedoLayerState>()

    /** The steps that can be undone, oldest first. */
    fun undoStates(): List<UndoRedoLayerState> = undoStack

    /** The last step taken; null before any. */
    fun currentState(): UndoRedoLayerState? = undoStack.lastOrNull()
}
