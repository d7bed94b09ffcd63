/*
 * Shows one editor background layer as either a loaded image or a solid color, and lets the shared
 * layer-transform code move, rotate, scale and render it. setData resets the view's own transform
 * and clears any old image, then stores the item. It either queues an image request whose target
 * wraps this view or paints the item's color, and finally applies the item's saved transform, lock
 * state and visibility. Once imageBitmap is set, onMeasure sizes the view from the image's aspect
 * ratio and position changes are reported to LayerTransforms. drawLayer paints the image, or a
 * temporary color fill, onto an outside canvas.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.support.v4.media.session.b_2
import android.util.AttributeSet
import android.view.View
import app.editor.callbacks.TransformableLayer as PoolingContainerView
import app.ui.callbacks.TextBitmapRenderer
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.BackgroundImageTarget as WrapperAdapter
import imageloader.ImageLoaderProvider
import com.google.android.material.imageview.ShapeableImageView
import imagerequest.ImageRequestBuilder
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import transform.LayerTransforms
import util.AdjustmentUtil

internal class LayerBackgroundView(context: Context, attrs: AttributeSet? = null) : ShapeableImageView(context, attrs, 0), PoolingContainerView {

    /**
     * Item last passed to setData; drawLayer draws nothing while it is null.
     */
    var backgroundItem: EditorMenuBackgroundItem? = null

    // Set by the image load target once the background image is ready
    @set:JvmName("storeImageBitmap")
    var imageBitmap: Bitmap? = null
    /**
     * onMeasure reads imageWidth and aspectWidth from it; a negative imageWidth makes the size
     * come from both measure specs instead.
     */
    override var initialInfo = LayerTransformInfo()

    override fun setX(x: Float) {
        super.setX(x)
        // Offsets are only recorded after an image has loaded, so color-only backgrounds never
        // update LayerTransforms here.
        if (imageBitmap == null) return
        LayerTransforms.updateOffset(this, xOffset = x)
    }

    override fun setY(y: Float) {
        super.setY(y)
        if (imageBitmap == null) return
        LayerTransforms.updateOffset(this, yOffset = y)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Layout sync is skipped when the parent is not a View; otherwise this view's size and the
        // parent's size are passed on.
        val parentView = parent as? View ?: return
        LayerTransforms.layout(this, right - left, bottom - top, parentView.width, parentView.height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val bitmap = this.imageBitmap
        if (bitmap != null) {
            val viewHeight: Int
            val viewWidth: Int
            val imageRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
            val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
            if (initialInfo.imageWidth < 0) {
                val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
                // With no stored image width, the size comes from the image ratio and both
                // available spec sizes.
                val size = com.bumptech.glide.e_2.G(imageRatio, widthSize, heightSize)
                viewWidth = size.width
                viewHeight = size.height
            } else {
                // Width is the spec width scaled by imageWidth/aspectWidth, and height keeps the
                // bitmap ratio: spec 1080, imageWidth 540, aspectWidth 1080 gives 540; a 400x200
                // bitmap (ratio 2) then gives height 270.
                viewWidth = (widthSize * (initialInfo.imageWidth.toFloat() / initialInfo.aspectWidth)).toInt()
                val ratio = imageRatio
                viewHeight = (viewWidth / ratio).toInt()
            }
            setMeasuredDimension(viewWidth, viewHeight)
        } else {
            // Without a loaded image, including color-only backgrounds, normal image-view
            // measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun applyTranslation(xOffset: Float?, yOffset: Float?) {
        LayerTransforms.translate(this, xOffset, yOffset)
    }

    override fun applyX(xValue: Float) {
        view.x = xValue
    }

    override fun applyY(yValue: Float) {
        view.y = yValue
    }

    override fun applyRotation(degree: Float) {
        view.rotation = degree
    }

    override fun applyScaleX(factor: Float) {
        view.scaleX = factor
    }

    override fun applyScaleY(factor: Float) {
        view.scaleY = factor
    }

    override val view: View
        get() = this

    override val parentView: View
        get() = AdjustmentUtil.findParentView(this) as View

    override val transformInfo: LayerTransformInfo
        get() = LayerTransforms.currentTransformInfo(this)

    /**
     * The loaded image takes priority over the item's color; with neither, nothing is drawn.
     */
    override suspend fun drawLayer(canvas: Canvas) {
        val item = this.backgroundItem ?: return

        if (this.imageBitmap != null) {
            TextBitmapRenderer.drawTransformed(canvas, this.imageBitmap!!, transformInfo)
        } else {
            val color = item.color ?: return
            // The fill bitmap matches the view's current size, so the view must already have a
            // nonzero laid-out size for createBitmap to accept it; it is recycled right after
            // drawing.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(b_2.V(color))
            TextBitmapRenderer.drawTransformed(canvas, bitmap, transformInfo)
            bitmap.recycle()
        }

    }

    override fun renderBitmap(hasThread: Boolean): Bitmap? = LayerTransforms.renderBitmap(this, hasThread)

    override fun setTransform(info: LayerTransformInfo): Unit = LayerTransforms.applyTransform(this, info)

    fun setFilter(filters: List<LayerAdjust>) { }

    /**
     * Transform and image are reset first so a previous item's image or pose is not shown or
     * measured; setTransform at the end then applies the new item's saved transform.
     */
    fun setData(backgroundItem: EditorMenuBackgroundItem) {
        setRotation(0F)
        translationX = 0F
        translationY = 0F
        scaleX = 1F
        scaleY = 1F

        this.imageBitmap = null
        setImageBitmap(null)
        setBackgroundColor(Color.TRANSPARENT)

        this.backgroundItem = backgroundItem

        // A uri wins; the color is used only when the item has no uri.
        backgroundItem.uri?.let {
            ImageRequestBuilder(context).run {
                data(it)
                target(WrapperAdapter(this@LayerBackgroundView))
                // Hardware bitmaps cannot be drawn onto a software Canvas, which drawLayer may be
                // given.
                disallowHardwareConfig()
                build()
            }.also {
                ImageLoaderProvider[context].enqueue(it)
            }
        } ?: backgroundItem.color?.let {
            setBackgroundColor(b_2.V(it))
        }

        setTransform(backgroundItem.transformInfo)
        // Locked items are disabled, and hidden items are GONE so they take no layout space.
        isEnabled = !backgroundItem.isLocked
        visibility = if (backgroundItem.isShow) VISIBLE else GONE
    }

}
