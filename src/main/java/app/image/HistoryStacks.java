/*
 * Keeps an undo and a redo stack of rt.EraseHistoryItem entries and answers questions about what
 * the undo stack holds.
 */
package app.image;

import java.util.Iterator;
import java.util.Stack;

public final class HistoryStacks {

    public final Stack<rt.EraseHistoryItem> undoStack = new Stack<>();
    public final Stack<rt.EraseHistoryItem> redoStack = new Stack<>();

    /**
     * True when at least one entry on the undo stack reports isAutoAI; an empty stack gives false.
     */
    public final boolean anyCanUndo() {
        Stack stack = this.undoStack;
        if (stack == null || stack.isEmpty()) {
            return false;
        }
        Iterator it = stack.iterator();
        while (it.hasNext()) {
            if (((rt.EraseHistoryItem) it.next()).isAutoAI()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True exactly when the undo stack has one or more entries.
     */
    public final boolean hasUndoHistory() {
        if (this.undoStack.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * True when any entry on the undo stack reports isBrush; an empty stack gives false.
     */
    public final boolean anyCanRedo() {
        Stack stack = this.undoStack;
        if (stack == null || stack.isEmpty()) {
            return false;
        }
        Iterator it = stack.iterator();
        while (it.hasNext()) {
            if (((rt.EraseHistoryItem) it.next()).isBrush()) {
                return true;
            }
        }
        return false;
    }
}
