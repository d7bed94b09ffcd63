package app.editor.background

import java.util.Stack

/** The editor's history: the applied edits and the undone ones that can be redone. */
class AdjustItemModel {
    val undoStack = Stack<EditorAction>()

    val redoStack = Stack<EditorAction>()
}
