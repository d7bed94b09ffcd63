/*
 * Lets the user erase or restore parts of the displayed image by touch and shows the result as a
 * mask. addStrokePoint turns each touch into dots and line segments. These are stored in
 * BrushAction entries on undoStack and shifted into image coordinates. onDraw rebuilds the mask
 * from scratch every frame: it clears layerCanvas, paints maskBitmap into maskBounds and replays
 * every stored stroke, using CLEAR for erase and white for brush. It then composites layerBitmap
 * over the image with DST_IN, so the image stays only where the layer is opaque, and draws a ring
 * at lastTouch as the brush cursor.
 */
package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.toColorInt
import app.removebg.ui.BrushAction
import app.removebg.ui.PointShape as BrushDot
import app.removebg.ui.LineShape as BrushLine
import app.removebg.ui.BrushMode
import java.util.ArrayList
import java.util.Stack
import ixvelio.app.remove.R
import kotlin.math.pow
import kotlin.math.sqrt

class BrushImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {

    /**
     * Ring width in pixels; onDraw divides it by zoomScale before drawing the outline.
     */
    private val circleStrokeWidth = context.resources
        .getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width).toFloat()

    /**
     * Receives the live undo and redo stacks rather than copies, after every addStrokePoint.
     */
    var onBrushChange: ((Stack<BrushAction>, Stack<BrushAction>) -> Unit)? = null

    var maskBitmap: Bitmap? = null
        set(value) {
            // Redrawing is needed because onDraw paints this bitmap as the starting mask before
            // replaying strokes.
            field = value
            invalidate()
        }
    /**
     * onDraw clears layerCanvas and then composites layerBitmap, so strokes show only when
     * layerCanvas draws into layerBitmap.
     */
    internal var layerBitmap: Bitmap? = null
    internal var layerCanvas: Canvas? = null

    private val bitmapPaint = Paint().apply { isAntiAlias = true }
    private val maskPaint = Paint().apply {
        // DST_IN keeps the pixels already on the canvas, scaled by the layer's alpha, so
        // transparent layer pixels hide the image there.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        isAntiAlias = true
    }

    private val erasePaint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        // CLEAR zeroes the layer pixels it covers, so erase strokes punch holes regardless of the
        // paint colour.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val eraseFillPaint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
        strokeWidth = 1f
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val brushFillPaint = Paint().apply {
        // Opaque white in the layer makes the image visible again under DST_IN.
        color = Color.WHITE
        style = Paint.Style.FILL
        strokeWidth = 1f
        isAntiAlias = true
    }

    private val brushStrokePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }

    private val circleStrokePaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = circleStrokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private val circleFillPaint = Paint().apply {
        color = "#66FFFFFF".toColorInt()
        strokeWidth = circleStrokeWidth
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    internal var brushSize = 35f
    /**
     * The action new points go into; beginStroke creates one only while this is null.
     */
    internal var currentStroke: BrushAction? = null
    internal var zoomScale = 1f
    /**
     * Where layerBitmap is drawn; touch points are shifted by its left and top, so a touch at
     * (300,500) with left 40 and top 100 is stored as (260,400).
     */
    internal var imageBounds = RectF()
    internal var contentBounds = RectF()
    var brushMode: BrushMode = BrushMode.ERASE

    /**
     * (0,0) means no earlier touch, so no line is joined to it and no cursor ring is drawn.
     */
    internal val lastTouch = PointF(0f, 0f)
    /**
     * onDraw replays every action here in order; beginStroke empties redoStack whenever drawing
     * resumes.
     */
    internal var undoStack = Stack<BrushAction>()
    internal var redoStack = Stack<BrushAction>()
    internal val maskBounds = RectF()

    init {
        // An offscreen hardware layer makes DST_IN mask only this view's own pixels instead of
        // whatever the window drew behind it.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Pushes an action onto undoStack only when none is open, and any new drawing discards the
     * redo history.
     */
    fun beginStroke() {
        if (currentStroke == null) {
            currentStroke = BrushAction(
                mode = brushMode,
                paths = ArrayList(),
                brushSize = brushSize
            )
            undoStack.add(currentStroke!!)
        }
        if (redoStack.isNotEmpty()) {
            redoStack.clear()
        }
    }

    fun addStrokePoint(x: Float, y: Float) {
        val lastX = lastTouch.x
        val lastY = lastTouch.y

        // With a last touch at (100,100), a move to (106,108) is exactly 10 away and becomes a
        // dot, while (112,100) is 12 away and becomes a line.
        val distance = sqrt((x - lastX).pow(2) + (y - lastY).pow(2))
        // Far enough from a previous touch: connect both points with a line, otherwise record a dot.
        val isLineSegment = distance > 10f && lastX > 0f && lastY > 0f
        if (!isLineSegment) {
            beginStroke()
            currentStroke?.paths?.add(BrushDot(x - imageBounds.left, y - imageBounds.top, brushSize))

            undoStack.lastOrNull()?.paths?.add(BrushDot(x - imageBounds.left, y - imageBounds.top, brushSize))
        } else {
            beginStroke()
            eraseFillPaint.strokeWidth = brushSize * 2
            erasePaint.strokeWidth = brushSize * 2
            val line =
                BrushLine(
                    lastX - imageBounds.left,
                    lastY - imageBounds.top,
                    x - imageBounds.left,
                    y - imageBounds.top
                )
            undoStack.lastOrNull()?.paths?.add(line)
        }

        lastTouch.set(x, y)
        onBrushChange?.invoke(undoStack, redoStack)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The image drawn here is the destination that the DST_IN composite below masks.
        super.onDraw(canvas)

        // Because the layer is rebuilt each frame, removing an action from undoStack removes its
        // effect on the next draw.
        layerCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        maskBitmap?.let { layerCanvas?.drawBitmap(it, null, maskBounds, bitmapPaint) }

        for (stroke in undoStack) {
            for (shape in stroke.paths) {

                val strokeBrushSize = stroke.brushSize
                val mode = stroke.mode

                when (shape) {
                    is BrushLine -> {
                        val paint = if (mode == BrushMode.ERASE) erasePaint
                        else brushStrokePaint
                        // The paints are shared across strokes of different sizes, so the width is
                        // reset for every shape.
                        paint.strokeWidth = strokeBrushSize * 2
                        layerCanvas?.drawLine(shape.startX, shape.startY, shape.endX, shape.endY, paint)
                    }

                    is BrushDot -> {
                        val paint = if (mode == BrushMode.ERASE) eraseFillPaint
                        else brushFillPaint
                        paint.strokeWidth = strokeBrushSize * 2
                        layerCanvas?.drawCircle(shape.startX, shape.startY, shape.radius, paint)
                    }
                }
            }
        }

        // With no mask and no strokes the layer is empty and DST_IN would hide the whole image, so
        // compositing is skipped and the image shows unchanged.
        if (maskBitmap != null || undoStack.isNotEmpty()) {
            layerBitmap?.let {
                canvas.drawBitmap(it, imageBounds.left, imageBounds.top, maskPaint)
            }
        }

        val x = lastTouch.x
        val y = lastTouch.y
        if (x != 0f && y != 0f) {
            canvas.drawCircle(x, y, brushSize, circleFillPaint)
            // Dividing by zoomScale keeps the ring thin when zoomed in: a 4 px width at zoomScale
            // 2 is drawn at 2 px.
            circleStrokePaint.strokeWidth = circleStrokeWidth / zoomScale
            canvas.drawCircle(x, y, brushSize, circleStrokePaint)
        }
    }

    /** The mask as last drawn: the initial mask with the strokes applied, copied. */
    suspend fun collectMaskBitmap(): Bitmap? = layerBitmap?.copy(Bitmap.Config.ARGB_8888, false)
}
