/*
 * Shows the editor's layers over a background, lets the user drag, pinch and rotate the selected
 * layer, and draws a rotated bounder and a floating action menu around it. The init block keeps
 * the touch state in local variables that its callbacks share. It passes them to a
 * MultiTouchListener on touchView, so each gesture runs through the selection, transform and
 * touch-end lambdas. onTransformListener gets the layer's transform from before and after a
 * gesture only when something moved in between. Layers are found by view id, which addLayer sets
 * from each item's layerId, and selection, bounder and menu are then placed from that view's
 * scale, rotation and center.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import app.editor.callbacks.LayerWrapper
import app.editor.callbacks.TransformableLayer
import app.ui.callbacks.ImageLayerView
import app.ui.callbacks.TextItemImageView
import menu.EditorMenuItem
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.EditorPreviewViewBinding
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout
import app.geom.LayerGestureListener
import app.geom.MultiTouchListener
import util.dpToPx
import app.util3.Utils
import kotlin.math.absoluteValue

/**
 * The {@link EditorPreviewView} class is a {@link FrameLayout} that represents the main editor preview view.
 * It contains the background view, image layers, guides and menu container.
 */
class EditorPreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs, 0
) {

    var deleteCallback: ((View) -> Unit)? = null
    var editCallback: ((View) -> Unit)? = null
    var moreCallback: ((View, View) -> Unit)? = null
    var onSingTapListener: ((View?, Boolean) -> Unit)? = null
    var onDoubleTapListener: ((View) -> Unit)? = null
    /**
     * Called from touchEndCallback with the touched layer's id, its transform at selection and its
     * transform at release.
     */
    var onTransformListener: ((Int, LayerTransformInfo, LayerTransformInfo) -> Unit)? = null

    private val binding: EditorPreviewViewBinding
    private val bounderView: View
        get() = binding.viewBounder
    private val objectMenuView: View
        get() = binding.menuContainer

    /**
     * Same binding object as the private one, exposed to callers.
     */
    val selectionBinding: EditorPreviewViewBinding get() = binding

    val layerContainerView: LayerLayout
        get() = binding.layerContainer

    /**
     * Assigned in init before clearSelection runs, which already writes multiTouchListener.view.
     */
    lateinit var multiTouchListener: MultiTouchListener

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_preview_view, this)
        binding = EditorPreviewViewBinding.bind(this)
        // These locals are captured by the lambdas below and so persist across gestures as shared
        // state; touchEndCallback reads what layerSelectionCallback stored, so selection must come
        // before the end of a touch.
        var touchedViewTransform: LayerTransformInfo? = null
        var touchedScale = 1f to 1f
        var releasedTransform: LayerTransformInfo? = null
        var layerSelectionAction: (() -> Unit)? = null
        var touchedView: View? = null
        // Set only by transformCallback and cleared at each touch end, so onTransformListener
        // fires only when the layer was changed during that touch.
        var updateFlag = false

        val layerSelectionCallback: (View) -> Unit = { view ->
            touchedView = view
            touchedViewTransform = findTransformInfo(view.id)
            touchedScale = ((view as? LayerWrapper)?.mainView ?: view).let { it.scaleX to it.scaleY }
            val bounderVisible = bounderView.visibility == View.VISIBLE
            val menuVisible = objectMenuView.visibility == View.VISIBLE
            hideObjectMenu()
            // Brings back the bounder and menu hidden while the layer is touched
            layerSelectionAction = {
                if (bounderVisible) showBounder(view)
                if (menuVisible) showObjectMenu(view)
                layerSelectionAction = null
            }
        }

        // Reads the release transform, then restores the bounder and menu if still pending, and
        // only then reports the start and end transforms.
        val touchEndCallback: (View) -> Unit = {
            val view = touchedView
            releasedTransform = view?.let { findTransformInfo(it.id) }
            hideGuides()
            layerSelectionAction?.invoke()
            val startTransform = touchedViewTransform
            val endTransform = releasedTransform
            if (updateFlag && view != null && startTransform != null && endTransform != null) {
                onTransformListener?.invoke(view.id, startTransform, endTransform)
            }
            updateFlag = false
        }
        // Once this lambda clears layerSelectionAction, the next touch end no longer brings back
        // the bounder and menu.
        val gestureListener = LayerGestureListener(this) { layerSelectionAction = null }

        val transformCallback: (View, app.geom.Transform2D) -> Unit = { view, move ->
            updateFlag = true
            (view as? TransformableLayer)?.let { layer ->
                // A drag moves the layer; a pinch also turns it by the step's amount and scales it with the fingers' spread
                // (a step adds the scale at the touch's start times the step's change of the pinch's factor).
                val shown = (view as? LayerWrapper)?.mainView ?: view
                layer.applyTranslation(move.offsetX, move.offsetY)
                // Example: start scale 2 and move.scale 1.1 take a layer now at 2 to 2 + 2 × 0.1 =
                // 2.2.
                layer.applyScaleX(shown.scaleX + touchedScale.first * (move.scale - 1))
                layer.applyScaleY(shown.scaleY + touchedScale.second * (move.scale - 1))
                layer.applyRotation(shown.rotation + move.rotation)
            }
            showBounder(view)
        }

        multiTouchListener = MultiTouchListener(
            this.context,
            null,
            gestureListener,
            layerSelectionCallback,
            transformCallback,
            touchEndCallback
        )

        // Touches go to touchView, not to the layer views, so MultiTouchListener decides which
        // layer they move.
        binding.touchView.setOnTouchListener(multiTouchListener)

        // Runs last in init, after multiTouchListener exists, so the preview starts with nothing
        // selected and with the menu, bounder and guides hidden.
        clearSelection()
    }

    /**
     * The background reuses the one backgroundView; image and text items each get a new full-size
     * view whose id is the item's layerId, and updateLayer, findTransformInfo and selection find
     * it by that id.
     */
    fun addLayer(layerItem: EditorMenuItem) {
        val container = layerContainerView
        when (layerItem) {
            is EditorMenuBackgroundItem -> container.backgroundView.setData(layerItem)

            is EditorMenuImageItem -> {
                val layerView = ImageLayerView(container.context, null, 0)
                container.addView(layerView)
                layerView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                layerView.id = layerItem.layerId
                layerView.setData(layerItem)
            }

            is EditorMenuTextItem -> {
                val layerView = TextItemImageView(container.context, null, 0)
                layerView.item = (layerView.menuItem as EditorMenuTextItem?)?.textItem
                container.addView(layerView)
                layerView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                layerView.id = layerItem.layerId
                layerView.setData(layerItem)
            }

        }
    }

    fun updateLayer(newItem: EditorMenuItem) {
        val container = layerContainerView
        when (newItem) {
            is EditorMenuBackgroundItem -> container.backgroundView.setData(
                newItem
            )

            is EditorMenuImageItem -> (container.findViewById<View>(newItem.layerId) as? ImageLayerView)?.setData(
                newItem
            )

            is EditorMenuTextItem -> (container.findViewById<View>(newItem.layerId) as TextItemImageView).setData(
                newItem
            )
        }
    }

    fun updateLayerTransform(id: Int, transformInfo: LayerTransformInfo) {
        val container = layerContainerView

        val subview = container.findViewById<View>(id)
        if (subview is TransformableLayer) {
            subview.setTransform(transformInfo)
        }

        // The selection runs later in a coroutine from Utils.getViewScope(this), and it stops when
        // the id no longer matches a view.
        Utils.getViewScope(this).launch {
            val selectedView = layerContainerView.findViewById<View>(id) ?: return@launch
            multiTouchListener.view = (selectedView)
            val mainView = when (selectedView) {
                is LayerWrapper -> selectedView.mainView
                else -> selectedView
            }
            mainView.isSelected = true
            showBounder(selectedView)
        }
    }

    /**
     * Returns null when no view has the id or when that view isn't a TransformableLayer.
     */
    fun findTransformInfo(id: Int): LayerTransformInfo? {
        return (layerContainerView.findViewById<View>(id) as? TransformableLayer)?.transformInfo
    }

    fun clearSelection() {
        val cont = layerContainerView
        // Clears the selected flag on each child of the layer container; the bounder is hidden
        // through hideObjectMenu.
        for (i in 0 until cont.childCount) {
            val child = cont.getChildAt(i)
            child.isSelected = false
        }
        multiTouchListener.view = (null)
        hideObjectMenu()
        hideGuides()
    }

    fun showObjectMenu(view: View) {
        val actualView = when {
            // The background and disabled layers get no menu, and the method returns before any
            // placement.
            view == layerContainerView.backgroundView || !view.isEnabled -> {
                objectMenuView.visibility = View.GONE
                return
            }
            view is LayerWrapper -> view.mainView
            else -> view
        }

        val menu = (objectMenuView)

        val menuMatrix = Matrix()
        val viewCenter = com.bumptech.glide.e_2.v(actualView)
        val viewCenterX = (viewCenter.x)
        val viewCenterY = (viewCenter.y)

        // Width and height use the absolute scale, so a mirrored layer (negative scale) still
        // gives a positive size.
        val w = (actualView).width * actualView.scaleX.absoluteValue
        val h = (actualView).height * actualView.scaleY.absoluteValue
        val l = viewCenterX - w / 2f
        val t = viewCenterY - h / 2f
        val r = l + w
        val b = t + h
        // Corners of the scaled, unrotated box around the center, stored as x,y pairs; rotating
        // them about the center gives the layer's real corners.
        val viewCorners = floatArrayOf(
            l, t, r, t, r, b, l, b
        )

        (menuMatrix).postRotate(
            (actualView).rotation, viewCenterX, viewCenterY
        )
        (menuMatrix).mapPoints(viewCorners)
        // Odd indices hold the y values of the rotated corners, so the minimum below is the
        // layer's top edge on screen.
        val horizontalCoordinates = viewCorners.filterIndexed { index, _ -> index % 2 != 0 }

        val topMostCoordinate = horizontalCoordinates.min()

        val padding = 12f
        val topPadding = 30f

        val scrWidth = width.toFloat()

        // Menu sits centered above the rotated layer, kept inside the preview
        val finalLeftX = scrWidth - menu.width - padding
        val finalCenterX = viewCenterX - menu.width / 2f
        val finalLeftXIfNotRotate = finalCenterX

        // Example: preview width 1080, menu width 300, center x 1000 gives 850, which is clamped
        // to 1080 − 300 − 12 = 768.
        val objectMenuPreviewX = finalLeftXIfNotRotate.coerceAtMost(finalLeftX).coerceAtLeast(padding)
        // Example: top edge 200, menu height 100 puts y at 200 − 100 − 30 = 70; a top edge of 50
        // would give −80, clamped to 12.
        val objectMenuPreviewY = (topMostCoordinate - menu.height - topPadding).coerceAtLeast(padding)
        val position = PointF(objectMenuPreviewX, objectMenuPreviewY)

        objectMenuView.x = (position.x)
        objectMenuView.y = (position.y)
        objectMenuView.visibility = View.VISIBLE

        // Edit is offered only for text layers; delete and more are passed to c_2.u for every
        // layer that gets a menu.
        binding.menuEdit.visibility = if (view is TextItemImageView) View.VISIBLE else View.GONE
        com.bumptech.glide.c_2.u(binding.menuDelete) { deleteCallback?.invoke(view) }
        com.bumptech.glide.c_2.u(binding.menuMore) { moreCallback?.invoke(binding.menuMore, view) }
        com.bumptech.glide.c_2.u(binding.menuEdit) { editCallback?.invoke(view) }
    }

    /**
     * Hides the bounder as well, so a hidden menu never leaves an outline behind.
     */
    fun hideObjectMenu() {
        objectMenuView.visibility = View.INVISIBLE
        bounderView.visibility = View.GONE
    }


    fun showBounder(view: View) {
        val mainView = when (view) {
            is LayerWrapper -> view.mainView
            else -> view
        }

        // Extra margin so the outline sits around the layer rather than on its edge.
        val extra = 8f.dpToPx()

        // Example: a 100 px wide layer with scaleX −1.5 gives 150 px plus the 8 dp margin.
        val totalWidth = (mainView).width * (mainView).scaleX.absoluteValue + extra
        val totalHeight = (mainView).height * (mainView).scaleY.absoluteValue + extra

        val lp = bounderView.layoutParams as ViewGroup.LayoutParams
        lp.width = totalWidth.toInt()
        lp.height = totalHeight.toInt()
        (bounderView).layoutParams = lp

        // The bounder is sized first, then placed so that its center matches the layer's center,
        // and turned with the layer's rotation.
        val mainViewCenter = com.bumptech.glide.e_2.v(mainView)
        (bounderView).rotation = (mainView).rotation
        (bounderView).x = mainViewCenter.x - totalWidth / 2f
        (bounderView).y = mainViewCenter.y - totalHeight / 2f
        (bounderView).visibility = View.VISIBLE

        // Only text layers get a resizable bounder; disabled layers are drawn gray instead of
        // blue.
        binding.bounder.resizable = view is TextItemImageView
        val color = if (view.isEnabled) {
            (ContextCompat.getColor(context, R.color.blue))
        } else (ContextCompat.getColor(context, R.color.gray))
        binding.bounder.setColor(color)
        binding.bounder.invalidate()

    }

    /**
     * Each guide is set INVISIBLE rather than GONE, so it keeps its place in the layout while
     * hidden.
     */
    fun hideGuides() {
        binding.horizontalStartGuide.visibility = View.INVISIBLE
        binding.horizontalGuide.visibility = View.INVISIBLE
        binding.horizontalEndGuide.visibility = View.INVISIBLE

        binding.verticalTopGuide.visibility = (View.INVISIBLE)
        binding.verticalGuide.visibility = (View.INVISIBLE)
        binding.verticalBottomGuide.visibility = (View.INVISIBLE)

        binding.rotationGuide.visibility = (View.INVISIBLE)
    }

    /** Selects the layer [id] and shows its bounder; does nothing when no layer has that id. */
    fun selectObjectById(id: Int) {
        val selectedView = layerContainerView.findViewById<View>(id) ?: return
        // This view is also what onSizeChanged reads to place the bounder and menu again.
        multiTouchListener.view = (selectedView)
        val mainView = when (selectedView) {
            is LayerWrapper -> selectedView.mainView
            else -> selectedView
        }
        mainView.isSelected = true
        showBounder(selectedView)
    }

    fun getBackgroundId(): Int {
        return layerContainerView.backgroundView.id
    }

    fun getBackgroundTransformInfo(): LayerTransformInfo {
        // The !! throws a NullPointerException when the background view is not a
        // TransformableLayer.
        return findTransformInfo((layerContainerView.backgroundView.id))!!
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // After a resize, the selected layer's bounder and menu are placed again in a coroutine;
        // this does nothing if no layer is selected.
        Utils.getViewScope(this).launch {
            val selectedView = multiTouchListener.view ?: return@launch
            showBounder(selectedView)
            showObjectMenu(selectedView)
        }
    }

    fun setTemplateClickable(value: Boolean) {
        if (value) {
            binding.touchView.setOnTouchListener(multiTouchListener)
        } else {
            // Without the listener, touches on the preview no longer select or transform any
            // layer.
            binding.touchView.setOnTouchListener(null)
        }
    }

}
