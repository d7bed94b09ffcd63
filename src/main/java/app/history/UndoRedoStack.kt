package app.history

/**
 * A linear undo/redo history of states (the collage screen keeps its snapshots here): [push] adds
 * a state after the current one and drops the states that could have been redone; [undo] and
 * [redo] move the current position and return the state there. It keeps at most [maxSize] states,
 * dropping the oldest (the crop screen keeps 2).
 */
class UndoRedoStack<T>(private val maxSize: Int = Int.MAX_VALUE) {
    private val states = ArrayList<T>()
    private var index = -1

    fun push(state: T) {
        while (states.size > index + 1) {
            states.removeAt(states.size - 1)
        }
        states.add(state)
        while (states.size > maxSize) {
            states.removeAt(0)
        }
        index = states.size - 1
    }

    fun clear() {
        states.clear()
        index = -1
    }

    fun canUndo(): Boolean = index > 0

    fun canRedo(): Boolean = index < states.size - 1

    fun undo(): T? {
        if (!canUndo()) return null
        index--
        return states[index]
    }

    fun redo(): T? {
        if (!canRedo()) return null
        index++
        return states[index]
    }

    fun current(): T? = states.getOrNull(index)
}
