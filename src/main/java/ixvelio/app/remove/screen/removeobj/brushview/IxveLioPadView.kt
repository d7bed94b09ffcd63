/*
 * Hosts a zoomable, pannable image editing surface where the user paints or lassos areas to
 * remove, or taps detected objects to select their masks. One touch listener converts screen
 * points to image coordinates using the pan and zoom. In manual mode it feeds strokes into
 * brushState, and in the other AI modes it toggles mask ids on the main child drawing view.
 * brushState holds undo and redo stacks of brush actions. When the main image's layout changes,
 * rescaleBrushActions scales every stored action to the new image bounds and pushes the results to
 * the restore and main drawing views.
 */
package ixvelio.app.remove.screen.removeobj.brushview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import com.bumptech.glide.c_2

import app.editor.ui.AiMode
import app.editor.ui.AutoAiTab

import java.util.Stack

import com.otaliastudios.zoom.ZoomLayout as BaseCanvasView

import nl.ModuleTask

import rv.BrushAction
import rv.BrushCircle
import rv.BrushLine
import rv.BrushMode
import rv.BrushTool
import rv.TouchMode

import ixvelio.app.remove.R
import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.network.model.DetectObjectModel

import tb.IxveLioPadViewBinding

import tn.getImageBounds

import analytics.AnalyticsProvider

import kotlin.Pair as BitmapResult

import kotlin.math.abs
import kotlin.math.sqrt

class IxveLioPadView : BaseCanvasView {
    lateinit var binding: IxveLioPadViewBinding
    private val tag = "IxveLioPadView"

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Zoom is limited to 1x–4x, and overscroll and overpinch are allowed. Fling and one-finger
        // scrolling start off so that a single finger draws; setTool turns them back on outside
        // manual mode.
        setMinZoom(1f)
        setMaxZoom(4f)
        setOverScrollHorizontal(true)
        setOverScrollVertical(true)
        setOverPinchable(true)
        setAllowFlingInOverscroll(true)
        setFlingEnabled(false)
        setOneFingerScrollEnabled(false)
        // Returning true at the end reports every event as handled by this listener.
        setOnTouchListener { _, e ->
            when (e.action and MotionEvent.ACTION_MASK) {
                // setMode is called first because it zeroes the start point, which is then
                // overwritten with the down position.
                MotionEvent.ACTION_DOWN -> {
                    setMode(TouchMode.TOUCH)
                    touchStartX = e.x
                    touchStartY = e.y
                }

                // A second finger switches to DRAG, which stops MOVE events from adding stroke
                // points, and it also zeroes the start point.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    setMode(TouchMode.DRAG)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (mode == TouchMode.TOUCH) {
                        if (currentTool == AiMode.MANUAL) {
                            val dx = abs(e.x - touchStartX)
                            val dy = abs(e.y - touchStartY)
                            // A point is recorded only once the finger has moved more than 20 px
                            // on either axis from where it went down. For example, a drift of 15
                            // px in x and 10 px in y adds nothing, though hasMoved is still set.
                            if (dx > 20f || dy > 20f) {
                                // This converts screen to image coordinates: with e.x = 300, panX
                                // = -50 and realZoom = 2, realX = (300 + 100) / 2 = 200.
                                val realX = (e.x - panX * realZoom) / realZoom
                                val realY = (e.y - panY * realZoom) / realZoom
                                brushState.addPoint(realX, realY)
                                // The magnifier gets the raw screen point and half the brush size;
                                // its last flag is false only for the two lasso tools.
                                miniMapView?.updateMagnifier(
                                    this,
                                    e.x,
                                    e.y,
                                    brushSize / 2,
                                    brushState.tool != BrushTool.LASSO_PLUS && brushState.tool != BrushTool.LASSO_MINUS
                                )
                            }
                            hasMoved = true
                        }
                    }
                }

                // Lifting one of several fingers ends the gesture and marks the coming ACTION_UP
                // to be ignored, so the final lift after a pinch adds no stroke point and logs no
                // draw event.
                MotionEvent.ACTION_POINTER_UP -> {
                    setMode(TouchMode.NONE)
                    ignoreNextTouch = true
                }

                MotionEvent.ACTION_UP -> {
                    val realX = (e.x - panX * realZoom) / realZoom
                    val realY = (e.y - panY * realZoom) / realZoom
                    // Outside manual mode, a lift within 200 px of the down point on both axes
                    // counts as a tap; a drag farther than that selects nothing.
                    if (currentTool != AiMode.MANUAL && abs(touchStartX - e.x) <= 200f && abs(touchStartY - e.y) <= 200f) {
                        if (maskClickable) {
                            // Xử lý chọn mask trong chế độ tự động
                            binding.vIxveLio.apply {
                                if (aiMode == AiMode.AUTO) {
                                    val tapPoint = PointF(realX, realY)
                                    // This picks the first detected object, in map iteration
                                    // order, whose mapped box contains the tap and whose mask id
                                    // is not excluded, so overlapping boxes resolve to whichever
                                    // entry comes first.
                                    val clickedEntry = objectBounds.entries
                                        .firstOrNull {
                                            !excludedMaskIds.contains(it.key.requiredMaskId) &&
                                                it.value.contains(tapPoint.x, tapPoint.y)
                                        }
                                    clickedEntry?.let {
                                        // Tapping a selected object deselects it; either way the
                                        // listener is told the new state before the view redraws.
                                        if (maskSelectedIds.contains(it.key.requiredMaskId)) {
                                            maskSelectedIds.remove(it.key.requiredMaskId)
                                            toggleMaskSelect?.invoke(it.key.requiredMaskId, false)
                                        } else {
                                            maskSelectedIds.add(it.key.requiredMaskId)
                                            toggleMaskSelect?.invoke(it.key.requiredMaskId, true)
                                        }
                                        invalidate()
                                    }
                                }
                            }
                            performClick()
                        }
                    } else if (currentTool == AiMode.MANUAL && !ignoreNextTouch) {
                        hasMoved = false
                        // Chỉ thêm điểm vào path hiện tại, không cập nhật miniMap ở đây
                        brushState.addPoint(realX, realY)
                    }
                    // Reset trạng thái touch
                    brushState.currentPath = null
                    // Clearing the current path and start point ends this stroke in brushState
                    // before the lasso is closed.
                    brushState.startPoint.set(0f, 0f)
                    // Kiểm tra nếu người dùng đang vẽ Lasso
                    if (brushState.tool == BrushTool.LASSO_PLUS || brushState.tool == BrushTool.LASSO_MINUS) {
                        // Đảm bảo path được đóng kín
                        val lastAction = brushState.undoStack.lastOrNull()
                        // This closes the lasso: the first point of the newest undo action is
                        // appended to its points, and its path draws a line back to it, so points
                        // A, B, C become A, B, C, A.
                        if (lastAction != null) {
                            val firstPoint = lastAction.points.firstOrNull()
                            if (firstPoint != null) {
                                lastAction.points.add(firstPoint)
                                lastAction.path.lineTo(firstPoint.x, firstPoint.y)
                            }
                        }
                        // Lưu trạng thái Lasso

                        brushState.onChange?.let { callback ->
                            val view = (callback.owner as IxveLioPadView)
                            // The callback's owner is this view, assigned in the constructor. The
                            // main drawing view receives a fresh snapshot of the actions that
                            // includes the closed lasso.
                            view.binding.vIxveLio.setBrushActions(view.brushState.snapActions())
                        }

                        Bundle().also { bundle ->
                            AnalyticsProvider.getInstance().logEvent("REMOVE_OBJECT_MANUAL_LASSO_DRAW", bundle)
                        }
                    } else if (currentTool == AiMode.MANUAL && !ignoreNextTouch) {
                        Bundle().also { bundle ->
                            AnalyticsProvider.getInstance().logEvent("REMOVE_OBJECT_MANUAL_BRUSH_DRAW", bundle)
                        }
                    }

                    ignoreNextTouch = false
                    miniMapView?.visibility = GONE
                    // onBrushChange fires 300 ms after every lift, whatever the mode.
                    postDelayed({
                        onBrushChange?.invoke()
                    }, 300)
                }
            }
            true
        }
        // The child layout is inflated without attaching, added explicitly, then bound, so binding
        // is ready before the callbacks below use it.
        val view = LayoutInflater.from(context).inflate(R.layout.snap_edit_pad_view, this, false)
        addView(view)
        binding = IxveLioPadViewBinding.bind(view)

        // This forwards selection and brush changes from the child view to this view's own
        // callbacks, which are read at call time so callers may set them later.
        binding.vIxveLio.toggleMaskSelect = { id, isSelected ->
            toggleMaskSelect?.invoke(id, isSelected)
        }
        binding.vIxveLio.onBrushChange = {
            onBrushChange?.invoke()
        }
        // brushState's change callback carries this view as its owner. clearBrushActions,
        // rescaleBrushActions and the touch handler cast that owner back to reach the bindings.
        brushState.onChange = ModuleTask(this, 14)
    }

    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * This is set on any manual MOVE and cleared on a manual lift that is not ignored.
     */
    var hasMoved = false
    var toggleMaskSelect: ((String, Boolean) -> Unit)? = null

    /**
     * This changes the gesture mode and always zeroes the recorded down position.
     */
    private fun setMode(mode: TouchMode) {
        this.mode = mode
        touchStartY = 0f
        touchStartX = touchStartY
    }

    private var mode = TouchMode.NONE
    /**
     * Empties both history stacks and blanks the restore and main drawing views; if brushState has
     * no change callback, the views keep their old actions.
     */
    fun clearBrushActions() {
        brushState.undoStack.clear()
        brushState.redoStack.clear()
        brushState.onChange?.let {
            val view = (it.owner as IxveLioPadView)
            view.binding.restoreDrawingView.setBrushActions(emptyList())
            view.binding.vIxveLio.setBrushActions(emptyList())
        }
    }

    /**
     * Điều chỉnh các BrushAction để phù hợp với imageBounds mới của ảnh.
     * - Với lasso: co giãn các điểm và dựng lại path.
     * - Với brush: co giãn tọa độ các shape và độ rộng nét vẽ.
     */
    fun rescaleBrushActions() {
        // Without a drawable there are no image bounds to measure, so stored actions are left as
        // they are.
        if (binding.imgMain.drawable == null) return
        val newBounds =
            binding.imgMain.getImageBounds(engine.matrix)
        val oldBounds = brushState.bounds
        brushState.bounds = newBounds
        // bounds is updated before this check so that the next call compares against the latest
        // value.
        if (oldBounds == newBounds) return // Không cần xử lý nếu bounds không thay đổi

        // The per-axis factors move coordinates; for example, old bounds 100×200 and new bounds
        // 200×400 give scaleX = scaleY = 2.
        val scaleX = newBounds.width() / oldBounds.width()
        val scaleY = newBounds.height() / oldBounds.height()

        // Scale factor for size (e.g., width or radius) based on bounds area ratio
        val areaRatio = (newBounds.width() * newBounds.height()) / (oldBounds.width() * oldBounds.height())
        // Stroke widths and circle radii use the square root of the area ratio. For 100×100 to
        // 200×50, scaleX = 2 and scaleY = 0.5, but areaRatio = 1, so sizes keep their value.
        val sizeScale = sqrt(areaRatio)

        // Scale undoStack
        val tempUndo = Stack<BrushAction>()
        // Popping into tempUndo reverses the stack. Popping back below restores the original
        // order, with every action replaced by its scaled copy.
        while (brushState.undoStack.isNotEmpty()) {
            val action = brushState.undoStack.pop()
            if (action.kind == BrushTool.LASSO_PLUS || action.kind == BrushTool.LASSO_MINUS) {
                // Lasso: scale points & rebuild path
                val scaledPoints = action.points.map { pt ->
                    PointF(pt.x * scaleX, pt.y * scaleY)
                }
                // The lasso path is rebuilt from the scaled points as a polyline starting at the
                // first point; an action with no points gets an empty path.
                val scaledPath = Path().apply {
                    scaledPoints.forEachIndexed { i, pt ->
                        if (i == 0) moveTo(pt.x, pt.y) else lineTo(pt.x, pt.y)
                    }
                }
                tempUndo.push(action.copy(path = scaledPath, points = scaledPoints.toMutableList()))
            } else {
                // Brush: scale shapes & stroke width to new image size
                val scaledShapes = action.shapes.map { shape ->
                    when (shape) {
                        is BrushLine -> BrushLine(
                            shape.startX * scaleX,
                            shape.startY * scaleY,
                            shape.endX * scaleX,
                            shape.endY * scaleY
                        )

                        is BrushCircle -> BrushCircle(
                            shape.centerX * scaleX,
                            shape.centerY * scaleY,
                            shape.radius * sizeScale
                        )
                    }
                }
                // Brush actions keep their kind and other fields through copy, with only shapes
                // and width replaced.
                tempUndo.push(
                    action.copy(
                        shapes = scaledShapes.toList(),
                        width = action.width * sizeScale
                    )
                )
            }
        }
        // Reverse to preserve order
        while (tempUndo.isNotEmpty()) {
            brushState.undoStack.push(tempUndo.pop())
        }

        // Scale redoStack
        val tempRedo = Stack<BrushAction>()
        // The redo stack is scaled the same way, so redone actions match the new bounds.
        while (brushState.redoStack.isNotEmpty()) {
            val action = brushState.redoStack.pop()
            if (action.kind == BrushTool.LASSO_PLUS || action.kind == BrushTool.LASSO_MINUS) {
                // Lasso: scale points & rebuild path
                val scaledPoints = action.points.map { pt ->
                    PointF(pt.x * scaleX, pt.y * scaleY)
                }
                val scaledPath = Path().apply {
                    scaledPoints.forEachIndexed { i, pt ->
                        if (i == 0) moveTo(pt.x, pt.y) else lineTo(pt.x, pt.y)
                    }
                }
                tempRedo.push(action.copy(path = scaledPath, points = scaledPoints.toMutableList()))
            } else {
                // Brush: scale shapes & stroke width to new image size
                val scaledShapes = action.shapes.map { shape ->
                    when (shape) {
                        is BrushLine -> BrushLine(
                            shape.startX * scaleX,
                            shape.startY * scaleY,
                            shape.endX * scaleX,
                            shape.endY * scaleY
                        )

                        is BrushCircle -> BrushCircle(
                            shape.centerX * scaleX,
                            shape.centerY * scaleY,
                            shape.radius * sizeScale
                        )
                    }
                }
                tempRedo.push(
                    action.copy(
                        shapes = scaledShapes.toList(),
                        width = action.width * sizeScale
                    )
                )
            }
        }
        // Reverse to preserve order
        while (tempRedo.isNotEmpty()) {
            brushState.redoStack.push(tempRedo.pop())
        }

        // The child views are synced only through the change callback's owner, which the
        // constructor sets to this view.
        brushState.onChange?.let {
            val view = (it.owner as IxveLioPadView)
            val binding = view.binding
            val brushState = view.brushState
            val restoreActions = brushState.restoreActions()
            binding.restoreDrawingView.apply {
                val maskRect = this.maskRect
                // The old maskRect is kept so that a change of the mask area can be detected.
                this.maskRect = newBounds
                // Khi khu vực mask (this.maskRect) đã thay đổi kích thước, đường dẫn (path) của sắc độ (brushActions) cần được hiệu chỉnh cho phù hợp với vị trí hiệu dụng trong khu vực mới.
                if (newBounds != maskRect) {
                    // Cần khởi tạo lại maskBitmap khi size thay đổi
                    if (newBounds.width() > 0f && newBounds.height() > 0f) {
                        // A new mask bitmap, canvas and originalRect sized to the new bounds are
                        // made only when both sides are positive; otherwise the previous ones
                        // stay.
                        val bitmap = Bitmap.createBitmap(
                            newBounds.width().toInt(),
                            newBounds.height().toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        maskCanvas = Canvas(bitmap)
                        maskBitmap = bitmap
                        originalRect = RectF(0f, 0f, newBounds.width(), newBounds.height())
                    }
                    // This redraws the restore view from the rescaled actions after any resize of
                    // its mask area.
                    setBrushActions(restoreActions)
                }
            }

            val vIxveLio = binding.vIxveLio
            val viewRect = RectF()
            // The matrix maps the drawable's own bounds into the new image bounds, scaled to fit
            // and centred.
            binding.imgMain.drawable.bounds.let(viewRect::set)
            val actions = brushState.snapActions()
            val oldBounds = vIxveLio.imageBounds
            vIxveLio.imageBounds = newBounds
            vIxveLio.matrix.setRectToRect(viewRect, newBounds, Matrix.ScaleToFit.CENTER)
            if (oldBounds != newBounds) {
                // When the main view's bounds change, its brush bitmap is recreated. Each detected
                // object's box, read as left, top, right, bottom, is then mapped through the new
                // matrix into view space.
                vIxveLio.createBrushBitmap()
                for (key in vIxveLio.objectBounds.keys) {
                    val rtCrop = RectF(key.box[0], key.box[1], key.box[2], key.box[3])
                    vIxveLio.matrix.mapRect(rtCrop)
                    vIxveLio.objectBounds[key] = rtCrop
                    // maskEntries pairs each mask id with the object's mask and its mapped
                    // rectangle.
                    vIxveLio.maskEntries[key.requiredMaskId] =
                        BitmapResult(key.mask, rtCrop)
                }

                vIxveLio.setBrushActions(actions)
            }
        }
    }

    var currentTool = AiMode.MANUAL
        private set

    /**
     * Switching into manual from another mode while the main view is in restore mode drops all
     * mask selections and rebuilds an empty brush bitmap.
     */
    fun setTool(tool: AiMode) {
        currentTool = tool
        val vIxveLio = binding.vIxveLio
        if (vIxveLio.aiMode != tool && tool == AiMode.MANUAL && vIxveLio.restoreMode) {
            vIxveLio.maskSelectedIds.clear()
            vIxveLio.brushBitmap = null
            vIxveLio.createBrushBitmap()
            vIxveLio.invalidate()
        }
        vIxveLio.aiMode = tool
        vIxveLio.invalidate()
        // One-finger scroll and fling stay off in manual mode so that a single finger draws
        // instead of panning.
        setOneFingerScrollEnabled(tool != AiMode.MANUAL)
        setFlingEnabled(tool != AiMode.MANUAL)
    }

    private var ignoreNextTouch = false
    /**
     * Adds or removes the given ids in the main view's selection and redraws. Unlike a tap, this
     * does not notify toggleMaskSelect.
     */
    fun setMaskIdsSelected(maskIds: List<String>, isSelected: Boolean) {
        val vIxveLio = binding.vIxveLio
        val maskSelectedIds = vIxveLio.maskSelectedIds
        if (isSelected) {
            maskSelectedIds.addAll(maskIds)
        } else {
            maskSelectedIds.removeAll(maskIds)
        }
        vIxveLio.invalidate()
    }

    /**
     * Replaces the detected objects, mapping each box through the main view's current matrix.
     * rescaleBrushActions remaps these boxes on later bound changes.
     */
    fun setDetectedObjects(model: List<DetectObjectModel>) {
        val vIxveLio = binding.vIxveLio
        val objectBounds = vIxveLio.objectBounds
        objectBounds.clear()
        model.forEach { obj ->
            val rtCrop = RectF(obj.box[0], obj.box[1], obj.box[2], obj.box[3])
            vIxveLio.matrix.mapRect(rtCrop)
            objectBounds[obj] = rtCrop
            vIxveLio.maskEntries[obj.requiredMaskId] =
                BitmapResult(obj.mask, rtCrop)
        }
        vIxveLio.invalidate()
    }

    fun getBrushBitmap(): Bitmap? {
        return binding.vIxveLio.brushBitmap
    }

    fun getRestoreMaskBitmap(): Bitmap? {
        return binding.restoreDrawingView.maskBitmap
    }

    fun getSelectedIds(): List<String> {
        return binding.vIxveLio.maskSelectedIds
    }

    /**
     * Returns the types of the selected detected objects in objectBounds key order; objects with a
     * null type are dropped.
     */
    fun getSelectedObjectTypes(): List<String> {
        val view = binding.vIxveLio
        return view.objectBounds.keys
            .filter {
                view.maskSelectedIds.contains(it.requiredMaskId)
            }
            .mapNotNull { it.type }
    }

    /**
     * Unbounded measure specs are rejected with an exception. The view takes the full given size
     * and lets its children be at most that size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("$tag must be used with fixed dimensions (e.g. match_parent)")
        }

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Đặt kích thước cho ViewGroup
        setMeasuredDimension(widthSize, heightSize)

        // Đo các view con
        measureChildren(
            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST)
        )
    }

    private var miniMapView: MiniMapImageView? = null

    /**
     * Every layout change of the main image rescales the stored actions to its new bounds.
     */
    private val imgMainLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        rescaleBrushActions()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Removing before adding keeps exactly one registration, however often the size changes.
        binding.imgMain.removeOnLayoutChangeListener(imgMainLayoutListener)
        binding.imgMain.addOnLayoutChangeListener(imgMainLayoutListener)
    }

    private var firstImage = true
    /**
     * Only the first bitmap also sets the original image and the restore view's original. Later
     * bitmaps replace the main image and start an empty brush bitmap.
     */
    fun setImageBitmap(bitmap: Bitmap) {
        binding.imgMain.setImageBitmap(bitmap)
        if (firstImage) {
            binding.imgOriginal.setImageBitmap(bitmap)
            c_2.k(binding.imgMain, 300, {
                // The callback resets the high-quality image's scale to 1 and its translation to
                // 0, then redraws it.
                binding.imgMainHighQuality.scaleX = 1f
                binding.imgMainHighQuality.scaleY = 1f
                binding.imgMainHighQuality.translationX = 0f
                binding.imgMainHighQuality.translationY = 0f
                binding.imgMainHighQuality.invalidate()
            })
            binding.restoreDrawingView.setOriginalBitmap(bitmap)
            firstImage = false
        } else {
            val vIxveLio = binding.vIxveLio
            vIxveLio.brushBitmap = null
            vIxveLio.createBrushBitmap()
            vIxveLio.invalidate()
        }
    }


    private var maskClickable: Boolean = true

    fun setImageBitmapHighQuality(it: Bitmap?) {
        // The high-quality image is shown only while a bitmap is set.
        binding.imgMainHighQuality.setImageBitmap(it)
        binding.imgMainHighQuality.visibility =
            if (it != null) VISIBLE else GONE
    }

    fun setMaskClickable(clickable: Boolean) {
        maskClickable = clickable
    }

    fun setMiniMapView(miniMapImageView: MiniMapImageView) {
        this.miniMapView = miniMapImageView
        // The minimap is hidden at once if it is already laid out. Otherwise a listener hides it
        // on each completed layout pass.
        if (miniMapImageView.isLaidOut && !miniMapImageView.isLayoutRequested)
            miniMapImageView.visibility = GONE
        else
            miniMapImageView.addOnLayoutChangeListener { view, i, i2, i3, i4, i5, i6, i7, i8 ->
                if (!view.isLaidOut || view.isLayoutRequested) return@addOnLayoutChangeListener
                view.visibility = GONE
            }
    }

    fun setSelectedAutoAiTab(autoAiTab: AutoAiTab) {
        binding.vIxveLio.setSelectedAutoAiTab(autoAiTab)
    }

    fun setTextMask(textMask: String) {
        binding.vIxveLio.setTextMask(textMask)
    }

    fun setTextMaskVisibility(isVisible: Boolean) {
        binding.vIxveLio.setTextMaskVisibility(isVisible)
    }

    fun setWireMask(wireMask: String) {
        binding.vIxveLio.setWireMask(wireMask)
    }

    fun setWireMaskVisibility(isVisible: Boolean) {
        binding.vIxveLio.setWireMaskVisibility(isVisible)
    }

    /**
     * Holds stroke state and the undo/redo history shared by the touch handler, clearBrushActions
     * and rescaleBrushActions.
     */
    val brushState: BrushMode = BrushMode()
    /**
     * Half of this size is passed to the magnifier during manual strokes.
     */
    var brushSize = 70f
    /**
     * Invoked 300 ms after each finger lift and whenever the main drawing view reports a brush
     * change.
     */
    var onBrushChange: (() -> Unit)? = null

    companion object {
        const val DEFAULT_INT = 0
    }
}
