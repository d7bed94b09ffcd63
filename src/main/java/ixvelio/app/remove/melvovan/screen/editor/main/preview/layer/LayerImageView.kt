/*
 * Holds a layer image as a source bitmap and a display bitmap, draws the display bitmap scaled to
 * the view width, and exposes the layer-transform operations used by the editor. setImageBitmap
 * sets both bitmaps to the same image, and setFilter launches a filter job in the view's scope
 * from the source, cancelling any job still tracked. Rotation and scale setters mirror their
 * values into initialInfo, whose image sizing also drives onMeasure and is merged into
 * transformInfo. drawLayer renders the display bitmap with that merged transform onto an outside
 * canvas.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import app.editor.callbacks.TransformableLayer as PoolingContainerView
import render.ApplyFilterBlock
import app.ui.callbacks.TextBitmapRenderer
import app.util3.Utils
import kotlinx.coroutines.Job as CallbackHolder
import kotlinx.coroutines.launch
import kotlin.jvm.internal.l_2
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import transform.LayerTransforms
import util.AdjustmentUtil

open class LayerImageView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0), PoolingContainerView {

    /**
     * Unfiltered image; every setFilter call passes it as the filter source.
     */
    var sourceBitmap: Bitmap? = null

    // Replaced by the filter job with the filtered result
    var displayBitmap: Bitmap? = null
    /**
     * Latest launched filter job, cancelled when a new filter run starts.
     */
    var filterJob: CallbackHolder? = null

    override var initialInfo = LayerTransformInfo()

    override fun setRotation(rotation: Float) {
        super.setRotation(rotation)
        // Keeps initialInfo in step with the view's rotation.
        initialInfo = initialInfo.copy(rotation = rotation)
    }

    override fun setScaleX(scaleX: Float) {
        // A NaN scale is dropped entirely: neither applied to the view nor stored.
        if (scaleX.isNaN()) return
        super.setScaleX(scaleX)
        initialInfo = initialInfo.copy(scaleX = scaleX)
    }

    override fun setScaleY(scaleY: Float) {
        if (scaleY.isNaN()) return
        super.setScaleY(scaleY)
        initialInfo = initialInfo.copy(scaleY = scaleY)
    }

    /**
     * Unlike the background layer, offsets are reported even before any bitmap is set.
     */
    override fun setX(x: Float) {
        super.setX(x)
        LayerTransforms.updateOffset(this, xOffset = x)
    }

    override fun setY(y: Float) {
        super.setY(y)
        LayerTransforms.updateOffset(this, yOffset = y)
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

    override val view: View get() = this

    override val parentView: View get() = AdjustmentUtil.findParentView(this) as View

    override val transformInfo: LayerTransformInfo
        get() = LayerTransforms.currentTransformInfo(this).copy(imageWidth = initialInfo.imageWidth, aspectWidth = initialInfo.aspectWidth, imageHeight = initialInfo.imageHeight)

    /**
     * Draws nothing when no display bitmap is set.
     */
    override suspend fun drawLayer(canvas: Canvas) {
        val info = this.transformInfo
        displayBitmap?.let {
            TextBitmapRenderer.drawTransformed(canvas, it, info)
        }
    }

    override fun renderBitmap(hasThread: Boolean): Bitmap? = LayerTransforms.renderBitmap(this, hasThread)

    override fun setTransform(info: LayerTransformInfo): Unit = LayerTransforms.applyTransform(this, info)

    val bitmap: Bitmap? get() = displayBitmap

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (displayBitmap != null) {
            // Width is the spec width scaled by imageWidth/aspectWidth and height follows the
            // bitmap ratio in integer math: spec 1080, imageWidth 540, aspectWidth 1080 gives 540;
            // an 800x600 bitmap then gives 540*600/800 = 405.
            val widthSize: Int = (View.MeasureSpec.getSize(widthMeasureSpec).toFloat() * initialInfo.imageWidth / initialInfo.aspectWidth).toInt()
            val heightSize: Int = widthSize * displayBitmap!!.height / displayBitmap!!.width
            setMeasuredDimension(widthSize, heightSize)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Parent size comes from parentView, not from the direct parent.
        LayerTransforms.layout(this, right - left, bottom - top, parentView.width, parentView.height)
    }

    fun setFilter(filters: List<LayerAdjust>) {
        // With no source image this returns before cancelling, so a running filter job keeps
        // going.
        val sourceBm = this.sourceBitmap ?: return
        val displayBm = this.displayBitmap

        filterJob?.cancel(null)
        // The new job gets the source, the requested filters, this view and the current display
        // bitmap.
        filterJob = Utils.getViewScope(this).launch(
            block = ApplyFilterBlock(
                source = sourceBm,
                filters = filters,
                view = this,
                displayBm
            )
        )
    }

    /**
     * Source and display are both replaced, discarding any filtered result, and a redraw is
     * requested.
     */
    fun setImageBitmap(bitmap: Bitmap?) {
        l_2.I(sourceBitmap)
        this.sourceBitmap = bitmap
        this.displayBitmap = bitmap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val displayBm = displayBitmap ?: return
        val matrix = Matrix()
        // Uniform scale that fits the bitmap width to the canvas width and keeps its aspect: an
        // 800px wide bitmap on a 540px canvas scales by 0.675.
        val scale = canvas.width.toFloat() / displayBm.width.toFloat()
        matrix.postScale(scale, scale)
        canvas.drawBitmap(displayBm, matrix, null)
    }

}
