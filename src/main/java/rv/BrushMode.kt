/*
 * Records the strokes drawn on the pad for undo and redo, storing each point relative to the image
 * bounds. A call to addPoint while currentPath is null starts a new action, and later calls extend
 * it. A stroke therefore ends only when a caller sets currentPath back to null. snapActions and
 * restoreActions split the undo stack by tool.
 */
package rv

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import nl.ModuleTask
import java.util.Stack

/**
 * The strokes drawn on the remove-object pad, with undo/redo. Points come in view-content coordinates
 * and are kept relative to the image [bounds]; [onChange] is told after each change.
 */
class BrushMode {
    var tool = BrushTool.BRUSH_PLUS
    var sizeScale = 35f
    var bounds = RectF()
    var currentPath: Path? = null
    val startPoint = PointF()
    val undoStack = Stack<BrushAction>()
    val redoStack = Stack<BrushAction>()
    var onChange: ModuleTask? = null

    private var currentShapes: MutableList<BrushShape>? = null

    fun addPoint(x: Float, y: Float) {
        // For example, bounds.left 100 and touch x 130 give px 30.
        val px = x - bounds.left
        val py = y - bounds.top
        val path = currentPath
        if (path == null) {
            val newPath = Path().apply { moveTo(px, py) }
            // Each stroke opens with a dot of radius sizeScale. Every later point adds a segment
            // from the previous point and another dot.
            val shapes = mutableListOf<BrushShape>(BrushCircle(px, py, sizeScale))
            currentPath = newPath
            currentShapes = shapes
            startPoint.set(px, py)
            undoStack.push(BrushAction(tool, newPath, mutableListOf(PointF(px, py)), shapes, sizeScale))
            // Starting a new stroke discards the redo history.
            redoStack.clear()
        } else {
            val action = undoStack.lastOrNull() ?: return
            val last = action.points.last()
            path.lineTo(px, py)
            action.points.add(PointF(px, py))
            currentShapes?.apply {
                add(BrushLine(last.x, last.y, px, py))
                add(BrushCircle(px, py, sizeScale))
            }
        }
        onChange?.invoke()
    }

    fun snapActions(): List<BrushAction> = undoStack.filter { it.kind != BrushTool.RESTORE }

    fun restoreActions(): List<BrushAction> = undoStack.filter { it.kind == BrushTool.RESTORE }
}
