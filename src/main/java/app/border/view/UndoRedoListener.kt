package app.border.view

/**
 * Undo and redo of the collage editor's edits, as its event handler (MineBexEventHandler) answers
 * them; the border menu holds its callbacks under this type. Written from those callers.
 */
interface UndoRedoListener {
    fun onUndo()

    fun onRedo()
}
