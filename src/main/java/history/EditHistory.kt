package history

import app.removebg.ui.EditorParams
import java.util.Stack

/**
 * The cutout editor's undo and redo history of editor snapshots, written from its callers
 * (app.editor.ui2.EditorViewModel and its screens): a step records the state before a change;
 * undo and redo hand back the state to go to and keep the current one on the other side.
 * At most [maxSize] steps are kept.
 */
class EditHistory(private val maxSize: Int) {
    val undoStack = Stack<EditorParams>()
    val redoStack = Stack<EditorParams>()

    /** Keeps [params] as the state to go back to; a new change drops what could be redone. */
    fun record(params: EditorParams) {
        undoStack.push(params)
        redoStack.clear()
        while (undoStack.size > maxSize) {
            undoStack.removeAt(0)
        }
    }

    /** The state before the last step (null when there is none); [current] can then be redone. */
    fun undo(current: EditorParams): EditorParams? {
        if (undoStack.isEmpty()) return null
        redoStack.push(current)
        return undoStack.pop()
    }

    /** The state the last undo left (null when there is none); [current] can then be undone. */
    fun redo(current: EditorParams): EditorParams? {
        if (redoStack.isEmpty()) return null
        undoStack.push(current)
        return redoStack.pop()
    }

    fun isEmpty(): Boolean = undoStack.isEmpty()

    fun hasUndo(): Boolean = undoStack.isNotEmpty()

    fun hasRedo(): Boolean = redoStack.isNotEmpty()

    /** Whether any step was recorded that can be undone. */
    fun hasHistory(): Boolean = hasUndo()
}
