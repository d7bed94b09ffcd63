package app.editor.background

/** Whether the editor's undo and redo buttons are enabled. */
data class EditorToolState(
    val undoEnabled: Boolean = false,
    val redoEnabled: Boolean = false,
)
