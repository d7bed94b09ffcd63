/*
 * Hosts an editable collage: a background image view at the bottom, one CollageFrameView per item,
 * and an AdjustableBorderView on top. setCollageData rebuilds the children in that order. Border
 * size, corner radius, transforms, filters and adjustments are then pushed to every frame that
 * getCollageViews finds. setSelectedItem makes one frame touchable, binds the border overlay to it
 * and records in adjustableEdgeItems which frame edges line up with each adjustable edge. d
 * renders the background and frames into an output bitmap, and moveDragView moves a dragged view
 * and shows a swipe indicator over the frame beneath its center.
 */
package ixvelio.app.remove.screen.minebex.canvas

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.remove.dispatch.ActionRunner
import app.wrapper.TypedAdapter
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import androidx.core.view.children
import util.DimensionUtils.loadBitmap
import app.collage.ColorBackground
import app.collage.CollageItemTransform
import app.collage.DefaultBackground
import app.collage.ImageBackground
import app.collage.LoadState
import app.editor.background.FilterState
import app.editor.bitmap.AdjustableBorderView
import app.editor.bitmap.AdjustableItem
import app.editor.bitmap.ApplyAdjustmentJob
import app.editor.bitmap.CollageCallback
import app.editor.bitmap.CollageFrameView
import app.editor.bitmap.CollageItemData
import app.editor.bitmap.CollageLayoutListener
import app.editor.bitmap.Edge
import app.editor.bitmap.LoadCanvasBitmapJob
import adapter.wrapper.CanvasHolder
import indicator.SwipeIndicatorView
import java.util.EnumMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import lifecycle.viewScope
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.melvovan.data.template.AspectRatio

class MineBexCanvasView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Fills the whole view with center crop; setCollageData adds it first, so it draws beneath
     * every frame.
     */
    val backgroundView = ImageView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * Added last in setCollageData, so the selection border draws above all frames.
     */
    val adjustableBorderView = AdjustableBorderView(context, null).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        callback = CanvasHolder(this@MineBexCanvasView, 8)
    }

    /**
     * Keyed by each adjustable edge of the selected frame; each set holds the frame edges lying
     * within 4 units of it. setSelectedItem clears and refills it.
     */
    internal val adjustableEdgeItems = EnumMap<Edge, HashSet<AdjustableItem>>(Edge::class.java)

    var collageCallback: CollageCallback? = null

    /**
     * Compared with the incoming list in setCollageData, so an equal list skips the rebuild and
     * keeps the current selection.
     */
    var collageItems: List<CollageItemData>? = null
    
    /**
     * Kept so that frames created later by setCollageData start with the same border size.
     */
    var borderWidth: Float = 0f


    /**
     * Kept so that frames created later by setCollageData start with the same corner radius.
     */
    var cornerRadiusValue: Float = 0f

    fun setBorderSize(size: Float) {
        this.borderWidth = size
        getCollageViews().forEach {
            it.borderSize = size
        }
    }

    fun setCornerRadius(radius: Float) {
        this.cornerRadiusValue = radius
        getCollageViews().forEach {
            it.cornerRadius = radius
        }
    }

    /**
     * Filters children by type on every call, so the background, border overlay, swipe indicator
     * and any other views are excluded; the order follows child order.
     */
    fun getCollageViews(): List<CollageFrameView> {
        return children.mapNotNull { it as? CollageFrameView }.toList()
    }

    /**
     * moveDragView treats a target equal to this frame like no target and removes the swipe
     * indicator.
     */
    var activeFrame: CollageFrameView? = null

    /**
     * Set by moveDragView to the first frame containing the drag view's center, or null.
     */
    var targetFrame: CollageFrameView? = null
    var dragView: ImageView? = null
    var swipeIndicator: SwipeIndicatorView? = null

    /**
     * A single instance is shared as the swap listener of every frame.
     */
    private val swapListener = TypedAdapter(this, 17)

    /**
     * The child order matters: background first, then frames in list order, then the border
     * overlay on top. The selection is reset because the old frames are gone.
     */
    fun setCollageData(newCollageItems: List<CollageItemData>) {
        if (collageItems == newCollageItems) return
        collageItems = newCollageItems
        removeAllViews()
        addView(backgroundView)
        newCollageItems.forEachIndexed { _, collageItemData ->
            val collageView = CollageFrameView(context).apply {
                borderSize = borderWidth
                cornerRadius = cornerRadiusValue
                data = collageItemData
                onClick = ActionRunner(8, this@MineBexCanvasView, this)
                onSwapListener = swapListener
            }
            addView(collageView)
            // Uses the current size, which may still be zero before the first layout;
            // onSizeChanged lays the frames out again once a size is known.
            collageView.updateLayout(width, height)
        }
        addView(adjustableBorderView)
        resetSelection()
    }


    /**
     * Matches each frame by collageItemId. A frame with no match gets null, which clears any
     * earlier transform.
     */
    internal fun setTransforms(transforms: List<CollageItemTransform>) {
        getCollageViews().forEach { collageFrame ->
            val transform = transforms.find { it.collageItemId == collageFrame.itemId }
            collageFrame.transform = transform
        }
    }

    /**
     * Frames whose transform carries its own filter or adjustment are skipped before their stored
     * state is touched. The other frames start an ApplyAdjustmentJob only when the filter or
     * adjustment differs by equals from what they already hold, so repeating the same call
     * launches no work.
     */
    fun applyFilterAndAdjustment(lutSelection: FilterState?, adjustState: AdjustState?) {
        getCollageViews().forEach{ collageFrame ->
            val isAdjust = collageFrame.lutSelection != lutSelection
                    || collageFrame.adjustmentState != adjustState
            // Frames with their own filter or adjustment keep it
            collageFrame.transform?.let {
                if(it.filterState != null || it.adjustState != null) {
                    return@forEach
                }
            }
            if(isAdjust) {
                collageFrame.lutSelection = lutSelection
                collageFrame.adjustmentState = adjustState
                collageFrame.viewScope.launch(block = ApplyAdjustmentJob(collageFrame, lutSelection, adjustState))
            }
        }
    }



    /**
     * Hides the border overlay and makes every frame untouchable before telling the callback that
     * the selection is gone.
     */
    fun resetSelection() {
        adjustableBorderView.visibility = View.INVISIBLE
        getCollageViews().forEach { it.touchable = false }
        collageCallback?.onClearFrameSelection()
    }

    fun setCallbacks(callbacks: CollageCallback?) {
        collageCallback = (callbacks)
    }

    /**
     * For a color, Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     * An image is loaded by a job in this view's scope while the background color is made
     * transparent.
     */
    fun setBackground(loadState: LoadState) {
        when (loadState) {
            is ColorBackground -> {
                backgroundView.setBackgroundColor(
                    Color.parseColor(loadState.color)
                )
                backgroundView.setImageDrawable(null)
            }

            is ImageBackground -> {
                viewScope.launch(block = LoadCanvasBitmapJob(loadState, this@MineBexCanvasView))
                backgroundView.setBackgroundColor(Color.TRANSPARENT)
            }

            DefaultBackground -> {
                backgroundView.setImageDrawable(null)
                backgroundView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }


    /**
     * The scale factor is the smaller ratio of the target size to the view size, so the output
     * keeps the view's proportions and fits inside the target. For example, a 1080x1920 view with
     * a 1080x1080 target gives down = min(1.0, 0.5625) = 0.5625, and the output is 607x1080.
     * Unlike on screen, the default background is drawn white. Frames draw in child order with the
     * same factor.
     */
    suspend fun d(
        aspectRatio: AspectRatio,
        loadState: LoadState
    ): Bitmap {
        val down = min(
            aspectRatio.width.toFloat() / width,
            aspectRatio.height.toFloat() / height
        )
        val w = (width * down).toInt()
        val h = (height * down).toInt()
        val bitmap = createBitmap(w, h)
        val canvas = Canvas(bitmap)
        when (loadState) {
            is ColorBackground -> {
                canvas.drawColor(Color.parseColor(loadState.color))
            }

            DefaultBackground -> {
                canvas.drawColor(Color.WHITE)
            }

            is ImageBackground -> {
                // The image path is requested at the output size. If loadBitmap returns null,
                // nothing is drawn here and the frames go onto the unfilled bitmap.
                val uri = loadState.image.getResizePath(w, h).toUri()
                loadBitmap(context, uri)?.let { bitmap ->
                    // Center-crop the background image onto the canvas
                    val scaleX = canvas.width.toFloat() / bitmap.width
                    val scaleY = canvas.height.toFloat() / bitmap.height
                    // Taking the larger scale covers the canvas and centers the overflow. For
                    // example, a 300x300 image on a 600x800 canvas scales by 2.667 to 800x800 and
                    // shifts x by -100 and y by 0.
                    val scale = max(scaleX, scaleY)
                    val translateX = (canvas.width - bitmap.width * scale) / 2
                    val translateY = (canvas.height - bitmap.height * scale) / 2
                    canvas.drawBitmap(
                        bitmap, Matrix().apply {
                            setScale(scale, scale)
                            postTranslate(translateX, translateY)
                        }, null
                    )
                }
            }
        }
        getCollageViews().forEach { view ->
            view.drawImage(canvas, down)
        }

        return bitmap
    }

    /**
     * Every frame becomes untouchable first. A null or unknown id then returns early, leaving the
     * border overlay and adjustableEdgeItems as they were.
     */
    fun setSelectedItem(itemId: String?) {
        getCollageViews().forEach {
            it.touchable = false
        }
        val targetCollageView = getCollageViews().find { it.itemId == itemId } ?: return
        targetCollageView.touchable = true

        adjustableBorderView.bindCollageView(targetCollageView)
        val haveEdges = adjustableBorderView.adjustableEdges
        adjustableEdgeItems.clear()
        // For each adjustable edge, collect the frames whose edges line up with it
        haveEdges.forEach { edge ->
            when (edge) {
                // Neighbours whose bottom is within 4 units of the target's top join as BOTTOM
                // items. Frames sharing the target's top, including the target itself, join as TOP
                // items. For example, a target top of 500 and a neighbour bottom of 502 gives a
                // distance of 2, so the neighbour is included.
                Edge.TOP -> {
                    val haveItems = HashSet<AdjustableItem>()
                    haveItems.addAll(
                        getCollageViews().filter {
                            val distance = abs(it.rectF.bottom - targetCollageView.rectF.top)
                            distance < 4
                        }.map {
                            AdjustableItem(Edge.BOTTOM, it)
                        }
                    )
                    haveItems.addAll(
                        getCollageViews().filter {
                            val distance = abs(it.rectF.top - targetCollageView.rectF.top)
                            distance < 4
                        }.map {
                            AdjustableItem(Edge.TOP, it)
                        }
                    )
                    adjustableEdgeItems[edge] = haveItems
                }

                // Frames whose right side meets the target's left join as RIGHT items, and frames
                // sharing its left join as LEFT items, each within 4 units.
                Edge.LEFT -> {
                    val haveItems = HashSet<AdjustableItem>()
                    haveItems.addAll(
                        getCollageViews().filter {
                            val distance = abs(it.rectF.right - targetCollageView.rectF.left)
                            distance < 4
                        }.map {
                            AdjustableItem(Edge.RIGHT, it)
                        }
                    )
                    haveItems.addAll(
                        getCollageViews().filter {
                            val distance = abs(it.rectF.left - targetCollageView.rectF.left)
                            distance < 4
                        }.map {
                            AdjustableItem(Edge.LEFT, it)
                        }
                    )
                    adjustableEdgeItems[edge] = haveItems
                }

                // Frames sharing the target's bottom join as BOTTOM items, and frames whose top
                // meets the target's bottom join as TOP items, each within 4 units.
                Edge.BOTTOM -> {
                    val haveItems = HashSet<AdjustableItem>()
                    haveItems.addAll(
                        getCollageViews().filter {
                            val distance = abs(it.rectF.bottom - targetCollageView.rectF.bottom)
                            distance < 4
                        }.map {
                            AdjustableItem(Edge.BOTTOM, it)
                        }
                    )
                    haveItems.addAll(
                        getCollageViews().filter {
                            val distance = abs(it.rectF.top - targetCollageView.rectF.bottom)
                            distance < 4
                        }.map {
                            AdjustableItem(Edge.TOP, it)
                        }
                    )
                    adjustableEdgeItems[edge] = haveItems
                }

                // Frames sharing the target's right join as RIGHT items, and frames whose left
                // meets the target's right join as LEFT items, each within 4 units.
                Edge.RIGHT -> {
                    val haveItems = HashSet<AdjustableItem>()
                    haveItems.addAll(
                        getCollageViews().filter {
                            val distance = abs(it.rectF.right - targetCollageView.rectF.right)
                            distance < 4
                        }.map {
                            AdjustableItem(Edge.RIGHT, it)
                        }
                    )
                    haveItems.addAll(
                        getCollageViews().filter {
                            val distance = abs(it.rectF.left - targetCollageView.rectF.right)
                            distance < 4
                        }.map {
                            AdjustableItem(Edge.LEFT, it)
                        }
                    )
                    adjustableEdgeItems[edge] = haveItems
                }
            }
        }
    }

    /**
     * The selection is cleared because the frame rectangles it was built from have just changed.
     */
    fun layoutCollageViews(width: Int, height: Int) {
        getCollageViews().forEach { view ->
            view.updateLayout(width, height)
        }
        resetSelection()
    }

    /**
     * Lays the frames out immediately only when a layout has completed and none is pending.
     * Otherwise it registers a CollageLayoutListener that carries the new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (isLaidOut && !isLayoutRequested) {
            layoutCollageViews(w, h)
        } else {
            addOnLayoutChangeListener(
                CollageLayoutListener(this, w, h)
            )
        }
    }


    /**
     * The x and y values are deltas added to the drag view's position, and the drop point is the
     * view's center. The indicator is created once, added on top, then resized and moved to the
     * target's content rect on each move. Leaving every frame, or returning to activeFrame,
     * removes it and nulls it, so the next entry into a frame creates a fresh one.
     */
    private fun moveDragView(x: Float, y: Float) {
        dragView?.let {
            it.x += x
            it.y += y

            val viewX = it.x + it.width / 2
            val viewY = it.y + it.height / 2

            targetFrame = getCollageViews().find {
                it.rectF.contains(viewX, viewY)
            }
            if (targetFrame != null && targetFrame != activeFrame) {
                if (swipeIndicator == null) {
                    swipeIndicator = SwipeIndicatorView(context, null, 0).apply {
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        setImageResource(R.drawable.ic_swape_indicator)
                    }
                    addView(swipeIndicator)
                }
                val rect = targetFrame!!.contentRectF
                swipeIndicator?.let {
                    it.layoutParams = LayoutParams(
                        rect.width().toInt(),
                        rect.height().toInt()
                    )
                    it.x = rect.left
                    it.y = rect.top
                    it.cornerRadius = targetFrame?.cornerRadius ?: 0f
                }
            } else {
                targetFrame = null
                swipeIndicator?.let {
                    removeView(it)
                }
                swipeIndicator = null
            }
        }
    }

}
