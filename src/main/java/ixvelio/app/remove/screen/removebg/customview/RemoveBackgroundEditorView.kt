/*
 * Hosts a zoomable editor where the user paints erase or restore strokes over an image to refine a
 * background-removal mask. It extends ZoomLayout and inflates a stack of layers: a backdrop image,
 * the brush layer, the original image and a result overlay. Single-finger drags become stroke
 * points on the brush view, mapped from screen to content coordinates with the current pan and
 * zoom, while two-finger gestures stop drawing. setupBrushLayer sizes the brush view's drawing
 * layer and the result overlay to the image's on-screen bounds, and it is rerun after layout, size
 * changes, new bitmaps and each lifted finger. Undo and redo history lives in two stacks on the
 * brush view, and undo, redo and setHistory report both stacks through the brush-change listener.
 */
package ixvelio.app.remove.screen.removebg.customview

import analytics.AnalyticsProvider
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import app.bridge.RemoveBackgroundEditorViewBinding as Holder
import brush.BrushMode
import app.removebg.ui.BrushAction
import com.otaliastudios.zoom.ZoomLayout as BaseCanvasView
import rv.TouchMode as EditorMode
import app.slider.ApplicationException
import conversion.viewScope
import kotlinx.coroutines.launch
import logging.ErrorLogger
import viewbinding.ViewFinder as StringResources
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.MiniMapImageView
import tn.getImageBounds
import java.util.Stack
import kotlin.math.abs

class RemoveBackgroundEditorView(context: Context, attrs: AttributeSet) : BaseCanvasView(context, attrs, 0) {

    /**
     * Built once in init from the inflated layout; construction fails at once if any required
     * child is absent.
     */
    val binding: Holder
    /**
     * Gesture state: TOUCH while one finger is down and may draw, DRAG once a second finger joins,
     * and NONE after a second finger lifts, so drawing does not resume with the remaining finger.
     */
    private var mode = EditorMode.NONE
    /**
     * Brush diameter in screen pixels as last passed to setBrushSize; half of it is the magnifier
     * radius.
     */
    private var brushSize = 70f
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Set when a secondary finger lifts so that the gesture's final ACTION_UP adds no stroke
     * point; it is cleared on that ACTION_UP.
     */
    private var ignoreNextUp: Boolean = false

    private var miniMap: MiniMapImageView? = null

    /**
     * Last mask passed to setMaskBitmap; updateOverlays shows the result overlay only once this is
     * non-null.
     */
    private var maskBitmap: Bitmap? = null
    /**
     * Becomes true after setupBrushLayer first runs with a drawable, and it gates the result
     * overlay.
     */
    private var imageLaidOut = false

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.remove_background_editor_view, this, false)
        addView(view)
        // Updated before each lookup so that the exception below names the first child that could
        // not be found.
        var missingId = R.id.blur_background
        val holder = run lookup@{
            val blurBackground = StringResources.findChildViewById(R.id.blur_background, view) as ImageView?
                ?: return@lookup null
            missingId = R.id.brushImageView
            val brushImageView = StringResources.findChildViewById(R.id.brushImageView, view) as BrushImageView?
                ?: return@lookup null
            missingId = R.id.imgOriginal
            val imgOriginal = StringResources.findChildViewById(R.id.imgOriginal, view) as ImageView?
                ?: return@lookup null
            missingId = R.id.transparent_background
            val transparentBackground = StringResources.findChildViewById(R.id.transparent_background, view) as ImageView?
                ?: return@lookup null
            missingId = R.id.watermark_container
            StringResources.findChildViewById(R.id.watermark_container, view) ?: return@lookup null
            Holder(view as FrameLayout, blurBackground, brushImageView, imgOriginal, transparentBackground, 22)
        }
        binding = holder
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Zoom is limited to the 1x to 4x range, and one-finger scrolling and flinging are off so
        // that a single finger is left for painting.
        setMinZoom(1f)
        setMaxZoom(4f)
        setOverScrollHorizontal(true)
        setOverScrollVertical(true)
        setOverPinchable(true)
        setAllowFlingInOverscroll(true)
        setFlingEnabled(false)
        setOneFingerScrollEnabled(false)

        // Delayed first pass at sizing the brush layer; the layout callbacks and the ACTION_UP
        // handler below repeat it.
        postDelayed({ setupBrushLayer() }, 300)

        setOnTouchListener { _, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // setMode clears the down point, so it must run before the new down
                    // coordinates are stored.
                    setMode(EditorMode.TOUCH)
                    touchDownX = event.x
                    touchDownY = event.y
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    setMode(EditorMode.DRAG)
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    setMode(EditorMode.NONE)
                    ignoreNextUp = true
                }

                MotionEvent.ACTION_UP -> {
                    // Maps the view coordinate to content coordinates: with x = 500, panX = -100
                    // and realZoom = 2, touchX = (500 + 200) / 2 = 350.
                    val touchX = (event.x - panX * realZoom) / realZoom
                    val touchY = (event.y - panY * realZoom) / realZoom
                    if (!ignoreNextUp) {
                        binding.brushImageView.addStrokePoint(touchX, touchY)
                    }
                    // Ends the current stroke and zeroes lastTouch before the next gesture starts.
                    binding.brushImageView.currentStroke = null
                    binding.brushImageView.lastTouch.set(0f, 0f)
                    if (binding.brushImageView.brushMode == BrushMode.ERASE) {
                        AnalyticsProvider.getInstance().logEvent("REMOVEBG_RESULT_ERASE_DRAW", Bundle())
                    } else {
                        AnalyticsProvider.getInstance().logEvent("REMOVEBG_RESULT_RESTORE_DRAW", Bundle())
                    }
                    ignoreNextUp = false
                    miniMap?.isVisible = false
                    // Re-sizes the brush layer shortly after each gesture, since pinching may have
                    // changed the image's on-screen bounds.
                    postDelayed({ setupBrushLayer() }, 300)
                }

                MotionEvent.ACTION_MOVE -> {
                    // Only a single-finger gesture draws, and only after it moves more than 20 px
                    // from the down point on either axis. With a down point at (100, 100) and a
                    // move to (115, 125), dy = 25, so a point is added. The test keeps using the
                    // original down point, so points stop if the finger returns within 20 px of
                    // it.
                    if (mode == EditorMode.TOUCH) {
                        val dx = abs(event.x - touchDownX)
                        val dy = abs(event.y - touchDownY)

                        if (dx > 20f || dy > 20f) {
                            val touchX = (event.x - panX * realZoom) / realZoom
                            val touchY = (event.y - panY * realZoom) / realZoom
                            binding.brushImageView.addStrokePoint(touchX, touchY)
                            // Magnifier at the raw screen position with radius brushSize / 2,
                            // which is 35 for the default 70.
                            miniMap?.updateMagnifier(this, event.x, event.y, brushSize / 2, false)
                        }
                    }
                }
            }
            // Consuming every event keeps the rest of each gesture coming to this listener.
            true
        }
    }

    /**
     * Calls back with null at once when there is no undo history and no mask; otherwise it
     * collects the mask in a coroutine launched in viewScope(brushView) and passes it to callback.
     */
    fun getMaskAsync(callback: (Bitmap?) -> Unit) {
        val brushView = binding.brushImageView

        if (brushView.undoStack.isEmpty() && brushView.maskBitmap == null) {
            callback(null)
            return
        }

        viewScope(brushView).launch {
            callback(brushView.collectMaskBitmap())
        }
    }

    val canUndo: Boolean
        get() = !binding.brushImageView.undoStack.isEmpty()  // kiem tra undoStack != rong

    /**
     * Also resets the down point, which ACTION_DOWN then overwrites.
     */
    private fun setMode(value: EditorMode) {
        mode = value
        touchDownX = 0f
        touchDownY = 0f
    }

    /**
     * Moves the newest action onto the redo stack, redraws and reports both stacks; it does
     * nothing on empty history.
     */
    fun undo() {
        val brushImageView = binding.brushImageView
        if (!brushImageView.undoStack.isEmpty()) {
            brushImageView.redoStack.add(brushImageView.undoStack.pop())
            brushImageView.invalidate()
            brushImageView.onBrushChange?.invoke(brushImageView.undoStack, brushImageView.redoStack)
        }
    }

    /**
     * Mirror of undo: moves the newest redone action back onto the undo stack, redraws and reports
     * both stacks; it does nothing when there is nothing to redo.
     */
    fun redo() {
        val brushImageView = binding.brushImageView
        if (!brushImageView.redoStack.isEmpty()) {
            brushImageView.undoStack.add(brushImageView.redoStack.pop())
            brushImageView.invalidate()
            brushImageView.onBrushChange?.invoke(brushImageView.undoStack, brushImageView.redoStack)
        }
    }

    /**
     * The given stacks become the brush view's history by reference, so later undo and redo calls
     * mutate the caller's stacks.
     */
    fun setHistory(undoStack: Stack<BrushAction>, redoStack: Stack<BrushAction>) {
        val brushImageView = binding.brushImageView
        brushImageView.undoStack = undoStack
        brushImageView.redoStack = redoStack
        brushImageView.onBrushChange?.invoke(undoStack, redoStack)
    }

    fun setBlurVisible(visible: Boolean) {
        binding.ivBlurBackground.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Restore mode shows the original image; otherwise the result overlay appears only when a mask
     * is set and the layer has been sized.
     */
    fun updateOverlays(isRestore: Boolean) {
        val mask = maskBitmap
        binding.imgOriginal.visibility = if (isRestore) VISIBLE else GONE
        binding.imgResult.visibility = if (!isRestore && mask != null && imageLaidOut) VISIBLE else GONE
    }

    /** While the compare button is held: the original image instead of the edited result. */
    fun hidePreview() {
        binding.imgOriginal.visibility = VISIBLE
        binding.imgResult.visibility = GONE
    }

    /** The edited result again, as the brush mode shows it. */
    fun showPreview() {
        updateOverlays(binding.brushImageView.brushMode == BrushMode.RESTORE)
    }

    /**
     * The brush view gets a size in content units: 70 at zoom 2 becomes 70 / 2 / 2 = 17.5. Nothing
     * here recomputes it when the zoom changes.
     */
    fun setBrushSize(size: Float) {
        brushSize = size
        binding.brushImageView.let {
            val scale = engine.zoom
            it.brushSize = size / scale / 2
            it.zoomScale = scale
        }
    }

    /**
     * Takes the exact size the parent gives and lets each child take up to that size; unspecified
     * specs, such as a scroll container gives, are rejected.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("RemoveBackgroundEditorView must be used with fixed dimensions (e.g. match_parent)")
        }

        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        // 2. Explicitly set the measured dimensions for THIS view
        setMeasuredDimension(parentWidth, parentHeight)

        // 3. Measure all children
        // You MUST use makeMeasureSpec(..., AT_MOST)
        val childWidthSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST)
        val childHeightSpec = MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.AT_MOST)
        measureChildren(childWidthSpec, childHeightSpec)
    }

    /**
     * Re-sizes the brush layer once the brush view has laid out at its new size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Đợi đến khi BrushImageView thay đổi kích thước
        binding.brushImageView.doOnNextLayout {
            setupBrushLayer()
        }

    }

    fun setBrushMode(mode: BrushMode) {
        binding.brushImageView.brushMode = mode
        updateOverlays(mode == BrushMode.RESTORE)
    }

    /**
     * The same bitmap goes to the backdrop, original and brush views, and the backdrop stays
     * hidden until setBlurVisible. The brush layer is sized now if the brush view's layout is
     * current, otherwise after its next layout.
     */
    fun setInitialImageBitmap(bitmap: Bitmap) {
        with(binding) {
            ivBlurBackground.setImageBitmap(bitmap)
            ivBlurBackground.visibility = GONE

            imgOriginal.setImageBitmap(bitmap)

            brushImageView.setImageBitmap(bitmap)

            if (brushImageView.isLaidOut && !brushImageView.isLayoutRequested) {
                setupBrushLayer()
            } else {
                brushImageView.doOnNextLayout {
                    setupBrushLayer()
                }
            }
        }
    }

    /**
     * Keeps the mask for updateOverlays and hands it to the brush view once that view is laid out;
     * overlay visibility is not refreshed here.
     */
    fun setMaskBitmap(bitmap: Bitmap) {
        maskBitmap = bitmap

        val brushView = binding.brushImageView

        if (brushView.isLaidOut && !brushView.isLayoutRequested) {
            // bitmap vừa gọi thẳng vào
            brushView.maskBitmap = bitmap
        } else {
            brushView.doOnNextLayout {
                binding.brushImageView.maskBitmap = bitmap
            }
        }
    }

    /**
     * Does nothing until the brush view has a drawable. Otherwise it reads the image bounds under
     * a copy of the zoom engine's matrix. Only when those bounds differ from the stored ones does
     * it allocate a fresh ARGB_8888 layer of that size with its canvas; for example, 1080 x 720
     * bounds give a 3,110,400-byte layer. The result overlay is resized to the same bounds on
     * every call.
     */
    fun setupBrushLayer() {
        with(binding) {
            if (brushImageView.drawable != null) {
                val currentImgBounds = RectF().apply { set(brushImageView.drawable.bounds) }
                val controller = engine
                val currentMatrix = Matrix()
                currentMatrix.set(controller.matrix)
                val newImgBounds = brushImageView.getImageBounds(currentMatrix)

                // Compared before the new bounds are stored; unchanged bounds keep the existing
                // layer.
                val unchanged = brushImageView.imageBounds == newImgBounds
                brushImageView.contentBounds = currentImgBounds
                brushImageView.imageBounds = newImgBounds

                if (!unchanged) {
                    // Sizes truncate, so bounds under 1 px wide or high count as zero, which only
                    // logs and leaves the old layer in place.
                    if (newImgBounds.width().toInt() != 0 && brushImageView.imageBounds.height().toInt() != 0) {
                        val newMask = Bitmap.createBitmap(
                            brushImageView.imageBounds.width().toInt(),
                            brushImageView.imageBounds.height().toInt(),
                            Bitmap.Config.ARGB_8888,
                        )
                        brushImageView.layerBitmap = newMask
                        if (newMask != null) {
                            brushImageView.layerCanvas = Canvas(newMask)
                        }
                        brushImageView.maskBounds.apply {
                            top = 0f
                            left = 0f
                            right = brushImageView.imageBounds.width()
                            bottom = brushImageView.imageBounds.height()
                        }
                    } else {
                        val logger = ErrorLogger.instance
                        logger.tag("LogService")
                        logger.log(ApplicationException(0), "Image hasn't been laid out yet")
                    }
                }

                brushImageView.invalidate()

                val maskLp = imgResult.layoutParams as FrameLayout.LayoutParams
                maskLp.width = newImgBounds.width().toInt()
                maskLp.height = newImgBounds.height().toInt()
                imgResult.layoutParams = maskLp

                imageLaidOut = true

                updateOverlays(brushImageView.brushMode == BrushMode.RESTORE)
                // Lets the zoom layout react to the resized content.
                onGlobalLayout()
            }
        }
    }

    /**
     * Hides the minimap at once if it is laid out; otherwise a layout-change listener, never
     * removed, hides it after each layout.
     */
    fun setMiniMapView(miniMapImageView: MiniMapImageView) {
        miniMap = miniMapImageView
        if (miniMapImageView.isLaidOut && !miniMapImageView.isLayoutRequested) {
            miniMapImageView.isVisible = false
        } else {
            miniMapImageView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                miniMapImageView.isVisible = false
            }
        }
    }

    /**
     * Replaces any previous listener; undo, redo and setHistory call it with both stacks.
     */
    fun setOnBrushChangeListener(listener: (undo: Stack<BrushAction>, redo: Stack<BrushAction>) -> Unit) {
        binding.brushImageView.onBrushChange = listener
    }
}
