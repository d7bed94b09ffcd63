/*
 * Holds the editor's undo and redo brush-action stacks, the editing and mask bitmap paths, and an
 * optional crop rect; copy() shares the same Stack objects.
 */
package app.removebg.ui

import android.graphics.Rect
import java.util.Stack

data class EditorParams(
    val undoBrushActionStack: Stack<BrushAction>,
    val redoBrushActionStack: Stack<BrushAction>,
    val editingBitmapPath: String,
    val maskBitmapPath: String,
    val cropRect: Rect?
) {
    override fun toString(): String =
        "Params(undoBrushActionStack=" + undoBrushActionStack + ", redoBrushActionStack=" + redoBrushActionStack +
            ", editingBitmapPath=" + editingBitmapPath + ", maskBitmapPath=" + maskBitmapPath +
            ", cropRect=" + cropRect + ")"
}
