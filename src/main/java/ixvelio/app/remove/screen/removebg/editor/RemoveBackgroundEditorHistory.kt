package ixvelio.app.remove.screen.removebg.editor

import app.removebg.ui.BrushAction
import ixvelio.app.remove.screen.removebg.customview.BrushImageView

/** An entry of the cut-out editor's undo and redo stacks: a brush stroke. */
typealias HistoryEntity = BrushAction

/** Undo and redo are enabled while the editor view's brush has strokes to undo or redo. */
fun RemoveBackgroundMainEditorFragment.updateButtonStates() {
    binding.undo.isEnabled = binding.editorView.canUndo
    binding.redo.isEnabled = !(binding.editorView.binding.brushImageView as BrushImageView).redoStack.isEmpty()
}
