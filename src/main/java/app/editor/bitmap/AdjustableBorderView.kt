/*
 * Frames one collage cell with four drag thumbs and resizes neighbouring cells when a thumb is
 * dragged. bindCollageView places the frame around the cell's content rectangle and shows only the
 * thumbs whose edge is far enough from the parent's edge. Each thumb's EdgeTouchListener sends
 * drag deltas to onMove, which reads the groups of cells stored for that edge in the canvas's
 * adjustableEdgeItems, resizes them and moves this frame to follow. onAdjustEnded hides the
 * resizing borders of all collage views. Both handlers only act when callback is a CanvasHolder
 * whose target is a MineBexCanvasView.
 */
package app.editor.bitmap

import adapter.wrapper.CanvasHolder
import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import kotlin.math.roundToInt
import ixvelio.app.remove.databinding.MineBexAdjustableBorderViewBinding
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView
import util.dp

class AdjustableBorderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

  /**
   * How far the frame reaches past the cell on every side, so the thumbs can sit outside the
   * content; it is added twice to the width and height.
   */
  private val handleOffset = 13f.dp
  private val binding = MineBexAdjustableBorderViewBinding.inflate(
    LayoutInflater.from(context), this
  )

  /**
   * Stays null until set, and while null every drag and drag end is ignored.
   */
  var callback: CollageListener? = null

  init {
    with(binding) {
      // Each thumb gets its own listener tagged with its Edge, so onMove knows which side of the
      // frame is moving.
      thumbTop.setOnTouchListener(
        EdgeTouchListener(Edge.TOP, ::onMove, ::onAdjustStarted, ::onAdjustEnded)
      )
      thumbLeft.setOnTouchListener(
        EdgeTouchListener(Edge.LEFT, ::onMove, ::onAdjustStarted, ::onAdjustEnded)
      )
      thumbRight.setOnTouchListener(
        EdgeTouchListener(Edge.RIGHT, ::onMove, ::onAdjustStarted, ::onAdjustEnded)
      )
      thumbBottom.setOnTouchListener(
        EdgeTouchListener(Edge.BOTTOM, ::onMove, ::onAdjustStarted, ::onAdjustEnded)
      )
    }
  }

  /**
   * Nothing needs doing when a drag starts.
   */
  private fun onAdjustStarted() {}

  private fun onAdjustEnded() {
    // The callback must be a CanvasHolder whose target is a MineBexCanvasView, or the casts
    // throw; a null callback does nothing.
    val canvas = ((callback ?: return) as CanvasHolder).target as MineBexCanvasView
    val views = canvas.getCollageViews()
    views.forEach { it.setResizingBorderViewVisible(false) }
  }

  // Resizes the collage cells on both sides of the dragged edge, keeping each at least the minimum size.
  private fun onMove(edge: Edge, vx: Float, vy: Float) {
    // The local name hides the property; it is the canvas, found through the same casts as in
    // onAdjustEnded.
    val callback = ((callback ?: return) as CanvasHolder).target as MineBexCanvasView
    // Deltas are rounded to whole pixels because view sizes are Int; a sub-pixel drag rounds to 0
    // and is dropped below.
    val deltaX = vx.roundToInt()
    val deltaY = vy.roundToInt()
    val minSize = 32f.dp
    // Items tagged TOP are cells whose top side lies on the dragged line and shrink when it moves
    // down; items tagged BOTTOM are cells whose bottom side lies on it and grow.
    val tree = callback.adjustableEdgeItems
    val border = callback.adjustableBorderView
    when (edge) {
      Edge.BOTTOM, Edge.TOP -> {
        if (deltaY == 0) return
        val items = tree[edge] ?: return
        val topItems = items.filter { it.edge == Edge.TOP }
        val topViews = topItems.map { it.collageView }
        val bottomItems = items.filter { it.edge == Edge.BOTTOM }
        val bottomViews = bottomItems.map { it.collageView }
        // Both checks run before any view changes, so a drag applies to every cell or to none;
        // with a 64 px minimum, a 100 px cell and deltaY 40 leave 60 px, and the whole move is
        // dropped.
        if (topViews.any { it.height - deltaY < minSize }) return
        if (bottomViews.any { it.height + deltaY < minSize }) return

        // The cell shrinks from its top and moves down by the same amount, so its bottom stays
        // fixed: y 200 and height 300 with deltaY 10 become y 210 and height 290.
        topViews.forEach { view ->
          if (!view.touchable) view.setResizingBorderViewVisible(true)
          val height = view.height - deltaY
          view.fitImage(view.width, height, animate = false)
          view.y = view.y + deltaY
          view.layoutParams = view.layoutParams.apply { this.height = height }
        }
        // These cells keep their y and grow by deltaY, so their bottom follows the line.
        bottomViews.forEach { view ->
          if (!view.touchable) view.setResizingBorderViewVisible(true)
          val height = view.height + deltaY
          view.fitImage(view.width, height, animate = false)
          view.layoutParams = view.layoutParams.apply { this.height = height }
        }
        // Dragging the frame's top edge moves y and shrinks the height by the same amount so its
        // bottom stays put; dragging the bottom edge changes only the height.
        if (edge == Edge.TOP) {
          border.y = border.y + deltaY
          border.layoutParams = border.layoutParams.apply { height -= deltaY }
        } else {
          border.layoutParams = border.layoutParams.apply { height += deltaY }
        }
      }

      Edge.LEFT, Edge.RIGHT -> {
        if (deltaX == 0) return
        val items = tree[edge] ?: return
        val leftItems = items.filter { it.edge == Edge.LEFT }
        val leftViews = leftItems.map { it.collageView }
        val rightItems = items.filter { it.edge == Edge.RIGHT }
        val rightViews = rightItems.map { it.collageView }
        if (leftViews.any { it.width - deltaX < minSize }) return
        if (rightViews.any { it.width + deltaX < minSize }) return

        // Horizontal version of the case above: cells on the right of the line move x and shrink,
        // and cells on its left grow.
        leftViews.forEach { view ->
          if (!view.touchable) view.setResizingBorderViewVisible(true)
          view.x = view.x + deltaX
          val width = view.width - deltaX
          view.fitImage(width, view.height, animate = false)
          view.layoutParams = view.layoutParams.apply { this.width = width }
        }
        rightViews.forEach { view ->
          if (!view.touchable) view.setResizingBorderViewVisible(true)
          val width = view.width + deltaX
          view.fitImage(width, view.height, animate = false)
          view.layoutParams = view.layoutParams.apply { this.width = width }
        }
        // The frame follows the same way: its left edge moves x and shrinks the width, and its
        // right edge changes only the width.
        if (edge == Edge.LEFT) {
          border.x = border.x + deltaX
          border.layoutParams = border.layoutParams.apply { width -= deltaX }
        } else {
          border.layoutParams = border.layoutParams.apply { width += deltaX }
        }
      }
    }
  }

  private fun setCornerRadius(radius: Float) {
    binding.adjustableBorderStroke.radius = radius
  }

  /**
   * Lists the edges whose thumb was left visible by the last bindCollageView, in the order top,
   * left, bottom, right.
   */
  val adjustableEdges: List<Edge>
    get() = buildList {
      if (binding.thumbTop.isVisible) add(Edge.TOP)
      if (binding.thumbLeft.isVisible) add(Edge.LEFT)
      if (binding.thumbBottom.isVisible) add(Edge.BOTTOM)
      if (binding.thumbRight.isVisible) add(Edge.RIGHT)
    }

  fun bindCollageView(collageView: CollageFrameView) {
    setCornerRadius(collageView.cornerRadius)
    // With no View parent, only the corner radius is updated, and the frame keeps its old position
    // and visibility.
    val parent = collageView.parent as? View ?: return
    val bounds = collageView.contentRectF
    val parentSize = Size(parent.width, parent.height)
    // A thumb shows only when the content edge is more than HANDLE_SIZE from the parent's matching
    // edge; a cell whose top is at 10 px gets no top thumb.
    binding.thumbTop.isVisible = bounds.top > HANDLE_SIZE
    binding.thumbLeft.isVisible = bounds.left > HANDLE_SIZE
    binding.thumbBottom.isVisible = bounds.bottom < parentSize.height - HANDLE_SIZE
    binding.thumbRight.isVisible = bounds.right < parentSize.width - HANDLE_SIZE
    // With a handleOffset of 13 px, a cell spanning 100 to 300 px gives x 87 and width 226.
    layoutParams = layoutParams.apply {
      x = bounds.left - handleOffset
      y = bounds.top - handleOffset
      width = bounds.width().roundToInt() + handleOffset * 2
      height = bounds.height().roundToInt() + handleOffset * 2
    }
    isVisible = true
  }

  companion object {
    val HANDLE_SIZE = 26f.dp
  }
}
