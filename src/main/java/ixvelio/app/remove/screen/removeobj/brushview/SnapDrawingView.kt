/*
 * Draws the editing overlay for object removal: detected-object boxes, selected AI masks, text and
 * wire masks, and the user's brush and lasso work. Brush and lasso actions are replayed on every
 * onDraw into an offscreen brushBitmap that createBrushBitmap sizes to imageBounds, so that call
 * must come after layout before any strokes can be recorded. Each setter updates a flag or data
 * and invalidates. onDraw then layers the boxes, the masks and the brush bitmap at about 40%
 * opacity. getBrushBitmap and getMaskSelectedIds hand the results to callers.
 */
package ixvelio.app.remove.screen.removeobj.brushview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import app.editor.ui.AiMode
import app.editor.ui.AutoAiTab
import rv.BrushAction
import rv.BrushCircle
import rv.BrushLine
import rv.BrushTool
import display.dpToPx
import app.slider.ApplicationException
import imaging.toBitmap
import logging.ErrorLogger
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.DetectObjectModel

class SnapDrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var wireMaskBitmap: Bitmap? = null
    private var wireMaskVisible = false

    private var textMaskBitmap: Bitmap? = null
    private var textMaskVisible = false

    private var brushCanvas: Canvas? = null
    internal var brushBitmap: Bitmap? = null
    internal var brushActions: List<BrushAction>? = null
    internal var restoreMode = false
    internal var aiMode = AiMode.MANUAL
    private var autoAiTab = AutoAiTab.OBJECTS
    var toggleMaskSelect: ((mask: String, selected: Boolean) -> Unit)? = null
    var onBrushChange: (() -> Unit)? = null
    internal val maskSelectedIds = mutableListOf<String>()

    private val boxPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.blue)
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    /**
     * The SRC_ATOP color filter repaints every non-transparent mask pixel red while keeping its
     * alpha, so any mask bitmap shows as a red silhouette.
     */
    private val maskPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 3f
        colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(context, R.color.red),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    private val brushStrokePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.red)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }

    private val brushFillPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.red)
        style = Paint.Style.FILL
        strokeWidth = 1f
        isAntiAlias = true
    }

    /**
     * CLEAR mode zeroes the pixels under the shape whatever the paint color, so BRUSH_MINUS
     * punches holes into brushBitmap.
     */
    private val eraseStrokePaint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val eraseFillPaint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
        strokeWidth = 1f
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Outlines lasso paths that are not yet closed, 2 dp wide.
     */
    private val whiteStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        style = Paint.Style.STROKE
        strokeWidth = 2.dpToPx(context)
    }

    private val redFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.red)
        style = Paint.Style.FILL
        strokeWidth = 2.dpToPx(context)
    }

    /**
     * Clears the pixels inside a closed LASSO_MINUS path.
     */
    private val clearFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
        strokeWidth = 2.dpToPx(context)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    internal var imageBounds = RectF()
    private val dstRect = RectF()
    internal val matrix = Matrix()
    /**
     * Maps each detected object to the box drawn in AUTO mode; a box is hidden when its object's
     * requiredMaskId is in excludedMaskIds.
     */
    internal val objectBounds = HashMap<DetectObjectModel, RectF>()
    /**
     * Maps a mask id to its bitmap source and target bounds; entries with either half null are
     * skipped when drawing.
     */
    internal val maskEntries = mutableMapOf<String, Pair<String?, RectF?>>()
    internal val excludedMaskIds = mutableSetOf<String>()

    internal fun isTextMaskActive(): Boolean {
        // True only on the TEXT tab with visibility on and a bitmap loaded; in restore mode the
        // mask shows only under AUTO, so restoreMode with MANUAL hides it.
        return autoAiTab == AutoAiTab.TEXT && textMaskVisible && textMaskBitmap != null
                && (!restoreMode || aiMode == AiMode.AUTO)
    }

    /**
     * Applies the same rule as the text mask, for the WIRE tab.
     */
    internal fun isWireMaskActive(): Boolean {
        return autoAiTab == AutoAiTab.WIRE && wireMaskVisible && wireMaskBitmap != null
                && (!restoreMode || aiMode == AiMode.AUTO)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (aiMode == AiMode.AUTO) {
            objectBounds.onEach { (detectObject, bounds) ->
                if (detectObject.requiredMaskId !in excludedMaskIds) {
                    canvas.drawRoundRect(bounds, 8f, 8f, boxPaint)
                }
            }
        }

        maskSelectedIds.forEach {
            // Ids with no entry, or with a null path or null bounds, are skipped; each remaining
            // mask is decoded from its path by toBitmap on every draw and stretched into its
            // bounds.
            val path = maskEntries[it]?.first ?: return@forEach
            val bounds = maskEntries[it]?.second ?: return@forEach
            val bitmap = toBitmap(context, path)
            // (0.4f * 255).toInt() is 102, about 40% opacity; the alpha is set before each draw
            // because maskPaint is shared by all mask layers.
            maskPaint.alpha = (0.4f * 255).toInt()
            canvas.drawBitmap(bitmap, null, bounds, maskPaint)
        }

        if (isTextMaskActive()) {
            textMaskBitmap?.let {
                maskPaint.alpha = (0.4f * 255).toInt()
                canvas.drawBitmap(it, null, imageBounds, maskPaint)
            }
        }
        if (isWireMaskActive()) {
            wireMaskBitmap?.let {
                maskPaint.alpha = (0.4f * 255).toInt()
                canvas.drawBitmap(it, null, imageBounds, maskPaint)
            }
        }

        brushBitmap?.let {
            val fillAlpha = brushFillPaint.alpha
            brushFillPaint.alpha = (0.4f * 255).toInt()
            // The bitmap is drawn unscaled at imageBounds' top-left before this pass repaints it,
            // so the view shows the content left from the previous onDraw. The alpha drops to 102
            // and is then restored because the same paint fills BRUSH_PLUS circles at full alpha.
            canvas.drawBitmap(it, imageBounds.left, imageBounds.top, brushFillPaint)
            brushFillPaint.alpha = fillAlpha
        }

        // Transparent MULTIPLY zeroes every pixel, so all actions are replayed from scratch each
        // frame; they apply in list order, so a later minus erases an earlier plus.
        brushCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY)
        brushActions?.onEach { action ->
            when (action.kind) {
                BrushTool.LASSO_PLUS -> {
                    // A path that ends where it starts is filled, otherwise outlined
                    if (action.points.first() == action.points.last()) {
                        brushCanvas?.drawPath(action.path, redFillPaint)
                    } else {
                        brushCanvas?.drawPath(action.path, whiteStrokePaint)
                    }
                }

                BrushTool.LASSO_MINUS -> {
                    if (action.points.first() == action.points.last()) {
                        // A closed LASSO_MINUS clears its enclosed area, while an open one is
                        // still drawn as the same white outline as LASSO_PLUS.
                        brushCanvas?.drawPath(action.path, clearFillPaint)
                    } else {
                        brushCanvas?.drawPath(action.path, whiteStrokePaint)
                    }

                }

                BrushTool.BRUSH_PLUS -> {
                    val shapes = action.shapes
                    val width = action.width
                    // The stroke width is twice action.width, so a width of 10 gives a 20 px line,
                    // while circles keep shape.radius unscaled.
                    brushStrokePaint.strokeWidth = width * 2
                    shapes.onEach { shape ->
                        when (shape) {
                            is BrushLine -> brushCanvas?.drawLine(
                                shape.startX,
                                shape.startY,
                                shape.endX,
                                shape.endY,
                                brushStrokePaint
                            )

                            is BrushCircle -> brushCanvas?.drawCircle(
                                shape.centerX,
                                shape.centerY,
                                shape.radius,
                                brushFillPaint
                            )
                        }
                    }
                }

                // RESTORE actions draw nothing into this bitmap.
                BrushTool.RESTORE -> Unit
                BrushTool.BRUSH_MINUS -> {
                    val shapes = action.shapes
                    val width = action.width
                    // Uses the same geometry as BRUSH_PLUS but with CLEAR paints, erasing what
                    // earlier actions painted.
                    eraseStrokePaint.strokeWidth = width * 2
                    shapes.onEach { shape ->
                        when (shape) {
                            is BrushLine -> brushCanvas?.drawLine(
                                shape.startX,
                                shape.startY,
                                shape.endX,
                                shape.endY,
                                eraseStrokePaint,
                            )

                            is BrushCircle -> brushCanvas?.drawCircle(
                                shape.centerX,
                                shape.centerY,
                                shape.radius,
                                eraseFillPaint,
                            )
                        }
                    }
                }
            }
        }
    }

    fun getMaskSelectedIds(): List<String> {
        // Returns the live mutable list rather than a copy, so later selection changes show
        // through to the caller.
        return maskSelectedIds
    }

    fun setBrushActions(brushActions: List<BrushAction>) {
        this.brushActions = brushActions
        invalidate()
    }

    fun setSelectedAutoAiTab(autoAiTab: AutoAiTab) {
        this.autoAiTab = autoAiTab
        invalidate()
    }

    fun setTextMask(textMask: String) {
        // The bitmap loads only once, and later calls are ignored after that. An empty string
        // leaves it null, so a later call can still load one.
        if (textMaskBitmap != null) {
            return
        }
        textMaskBitmap = if (textMask.isNotEmpty()) {
            toBitmap(context, textMask)
        } else {
            null
        }
        invalidate()
    }

    fun setWireMask(wireMask: String) {
        if (wireMaskBitmap != null) {
            return
        }
        // Uses the same one-time load as setTextMask.
        wireMaskBitmap = if (wireMask.isNotEmpty()) {
            toBitmap(context, wireMask)
        } else {
            null
        }
        invalidate()
    }

    fun setRestoreMode(enabled: Boolean) {
        // Takes effect through isTextMaskActive and isWireMaskActive on the next draw.
        restoreMode = enabled
        invalidate()
    }

    fun getBrushBitmap(): Bitmap? {
        // Returns null when there are no actions, even if the bitmap exists.
        return if (brushBitmap != null && brushActions?.isNotEmpty() == true) {
            brushBitmap
        } else {
            null
        }
    }

    fun setWireMaskVisibility(isVisible: Boolean) {
        wireMaskVisible = isVisible
        invalidate()
    }

    fun setTextMaskVisibility(isVisible: Boolean) {
        textMaskVisible = isVisible
        invalidate()
    }

    fun createBrushBitmap() {
        // Dimensions are truncated to Int, so a width of 0.6 counts as 0. In that case the call
        // logs and returns, leaving any earlier bitmap and canvas as they were.
        if (imageBounds.width().toInt() == 0 || imageBounds.height().toInt() == 0) {
            val exception = ApplicationException(0)
            ErrorLogger.tag("LogService")
            ErrorLogger.log(exception, "Image hasn't been laid out yet")
            return
        }
        brushBitmap = createBitmap(
            imageBounds.width().toInt(),
            imageBounds.height().toInt(), Bitmap.Config.ARGB_8888
        ).apply {
            // brushCanvas draws into this new bitmap; replacing it drops what was painted before,
            // which onDraw replays from brushActions.
            brushCanvas = Canvas(this)
        }
    }
}
