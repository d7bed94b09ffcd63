/*
 * Wraps a layer's main image together with its shadow and outline image views, and keeps all three
 * in step as the layer is transformed, drawn or rebound. Transform calls go to mainView first. Its
 * transformInfo then places the shadow, the outline and the tap-to-replace overlay. Shadow and
 * outline images are built by coroutines launched on the view's scope, and each new request
 * cancels the previous job of its kind. setWrapperBitmap resets state before applying the bound
 * MenuItem's outline, shadow and adjustments, and detaching from the window resets everything.
 */
package app.editor.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import databinding.LayerWrapperBinding
import editor.menu.MenuItem
import kotlin.jvm.internal.l_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import conversion.viewScope
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerImageView
import util.AdjustmentUtil

abstract class LayerWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TransformableLayer {

    /**
     * Inflated with this view as the parent, so the main, shadow, outline and tapToReplace
     * children live directly inside this FrameLayout.
     */
    val binding: LayerWrapperBinding = LayerWrapperBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Open so a subclass can supply a different main view; bitmap, transformInfo and initialInfo
     * all read through it.
     */
    open val mainView: LayerImageView get() = binding.main
    val bitmap: Bitmap? get() = mainView.bitmap

    val shadowView: LayerImageView get() = binding.shadow
    val outlineView: LayerImageView get() = binding.outline
    abstract fun onDataBound(menuItem: MenuItem)

    /**
     * The last requested effects, compared against by setShadow and setOutline so that an
     * identical request is ignored.
     */
    internal var shadow: LayerShadow = LayerShadow.None
    internal var outline: LayerOutline = LayerOutline.None
    override val transformInfo: LayerTransformInfo get() = mainView.transformInfo
    override var initialInfo: LayerTransformInfo
        get() = mainView.initialInfo
        set(value) {
            mainView.initialInfo = value
        }
    override val view: View get() = this
    var menuItem: MenuItem? = null
    /**
     * Copied from MenuItem.isSample in setData.
     */
    var sample: Boolean = false

    override val parentView: View?
        get() = AdjustmentUtil.findParentView(this)

    /**
     * Returns the layer to an unbound state. Setting both effects back to None means a later
     * setOutline or setShadow with a real value is not skipped by their equality guard.
     */
    fun reset() {
        shadow = LayerShadow.None
        outline = LayerOutline.None
        shadowView.setImageBitmap(null)
        outlineView.setImageBitmap(null)
        mainView.setImageBitmap(null)
        masks.forEach { l_2.I(it.bitmap) }
        masks.clear()
    }

    /**
     * Each apply method updates mainView first, because the transformInfo read afterwards comes
     * from mainView. Shadow, outline and overlay positions are then re-derived from the new state.
     */
    override fun applyScaleX(scale: Float) {
        mainView.applyScaleX(scale)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    override fun applyRotation(rotation: Float) {
        mainView.applyRotation(rotation)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    override fun applyTranslation(xOffset: Float?, yOffset: Float?) {
        mainView.applyTranslation(xOffset, yOffset)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    override fun applyX(tx: Float) {
        mainView.applyX(tx)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    override fun applyY(ty: Float) {
        mainView.applyY(ty)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    override fun applyScaleY(skew: Float) {
        mainView.applyScaleY(skew)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateCenter(transformInfo)
    }

    /**
     * Drawn back to front, so the outline covers the shadow and the main image covers both.
     */
    override suspend fun drawLayer(canvas: Canvas) {
        shadowView.drawLayer(canvas)
        outlineView.drawLayer(canvas)
        mainView.drawLayer(canvas)
    }

    override fun renderBitmap(withBackground: Boolean): Bitmap? {
        return mainView.renderBitmap(withBackground)
    }

    /**
     * Sizes the outline relative to the main bitmap. For example, an outline bitmap 120 px wide
     * over a 100 px main bitmap gets imageWidth scaled by 120/100. Without both bitmaps, the width
     * is used as is.
     */
    fun updateOutlineTransform(transformInfo: LayerTransformInfo) {
        val outlineBitmap = outlineView.bitmap
        val imageWidth = if (bitmap != null && outlineBitmap != null) {
            transformInfo.imageWidth * outlineBitmap.width / bitmap!!.width
        } else {
            transformInfo.imageWidth
        }
        val that = transformInfo.copy(imageWidth = imageWidth)
        outlineView.setTransform(that)
    }

    /**
     * Centre values are fractions of the view size. For example, centerX 0.75 on a 400 px wide
     * view gives (0.75 - 0.5) * 400 = 100 px to the right.
     */
    fun updateCenter(transformInfo: LayerTransformInfo) {
        binding.tapToReplace.translationX = (transformInfo.centerX - 0.5f) * width
        binding.tapToReplace.translationY = (transformInfo.centerY - 0.5f) * height
    }

    /**
     * Applies the same width scaling as the outline, using the shadow bitmap's width against the
     * main bitmap's width.
     */
    fun updateShadowTransform(transformInfo: LayerTransformInfo) {
        val shadowBitmap = shadowView.bitmap
        val imageWidth = if (bitmap != null && shadowBitmap != null) {
            transformInfo.imageWidth * shadowBitmap.width / bitmap!!.width
        } else {
            transformInfo.imageWidth
        }
        // The shadow is offset from the layer center by its distance, scaled by the aspect width.
        val that = transformInfo.copy(
            centerX = transformInfo.centerX + shadow.distanceX / transformInfo.aspectWidth,
            centerY = transformInfo.centerY + shadow.distanceY / transformInfo.aspectWidth,
            imageWidth = imageWidth
        )
        shadowView.setTransform(that)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Skipped on the first sizing, when the previous width is 0.
        if (oldw != 0) {
            updateCenter(transformInfo)
        }
    }

    fun setBitmap(bitmap: Bitmap?) {
        mainView.setImageBitmap(bitmap)
    }

    /**
     * menuItem and sample are stored before onDataBound, so a subclass can read them there. A
     * locked item disables the view, and a hidden one sets it invisible.
     */
    fun setData(item: MenuItem) {
        this.menuItem = item
        this.sample = item.isSample
        onDataBound(item)
        setTransform(item.transformInfo)
        isEnabled = !item.isLocked
        isVisible = item.isShow
    }

    /**
     * The same adjustments go to all three views, so the effects stay consistent with the main
     * image.
     */
    fun setFilter(filters: List<LayerAdjust>) {
        binding.main.setFilter(filters)
        binding.shadow.setFilter(filters)
        binding.outline.setFilter(filters)
    }

    private var outlineJob: Job? = null
    fun setOutline(outline: LayerOutline) {
        // An equal outline returns early with no new job. Any different value cancels the running
        // job before launching another.
        if (this.outline == outline) return
        this.outline = outline
        outlineJob?.cancel()
        outlineJob = viewScope(this).launch { ApplyOutlineCoroutine(this@LayerWrapper).apply() }
    }

    var shadowJob: Job? = null
    /**
     * Follows the same rule as setOutline, with its own job.
     */
    fun setShadow(shadow: LayerShadow) {
        if (this.shadow == shadow) return
        this.shadow = shadow
        shadowJob?.cancel()
        shadowJob = viewScope(this).launch { ApplyShadowCoroutine(this@LayerWrapper).apply() }
    }

    override fun setTransform(info: LayerTransformInfo) {
        mainView.setTransform(info)
        updateShadowTransform(info)
        updateOutlineTransform(info)
        // The refresh runs asynchronously after the synchronous transform updates above.
        viewScope(this).launch { RefreshTransformCoroutine(this@LayerWrapper, info).refresh() }
    }

    // Outline masks held for this layer; their bitmaps are released in reset().
    val masks = arrayListOf<OutlineMask>()

    /**
     * reset() clears the effects to None first, so the item's outline and shadow are applied again
     * to the new bitmap rather than skipped as unchanged.
     */
    fun setWrapperBitmap(bitmap: Bitmap) {
        reset()
        setBitmap(bitmap)
        menuItem?.let {
            setOutline(it.outline)
            setShadow(it.shadow)
            setFilter(it.adjusts)
        }
    }
}
