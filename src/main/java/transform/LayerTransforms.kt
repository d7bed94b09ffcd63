package transform

import android.graphics.Bitmap
import android.graphics.Canvas
import app.editor.callbacks.TransformableLayer
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo

/**
 * The shared transform steps of the preview layers: a layer's transform keeps its centre as a
 * fraction of its parent's size, its turn, its scales and its flips (a flipped axis is shown as a
 * negative view scale).
 */
object LayerTransforms {

    /** Keeps the layer's stored centre in step with a new view position on either axis. */
    fun updateOffset(layer: TransformableLayer, xOffset: Float? = null, yOffset: Float? = null) {
        val view = layer.view
        val parent = layer.parentView ?: return
        var info = layer.initialInfo
        if (xOffset != null && parent.width > 0) {
            info = info.copy(centerX = (xOffset + view.width / 2f) / parent.width)
        }
        if (yOffset != null && parent.height > 0) {
            info = info.copy(centerY = (yOffset + view.height / 2f) / parent.height)
        }
        layer.initialInfo = info
    }

    /** Moves the layer by the given offsets. */
    fun translate(layer: TransformableLayer, xOffset: Float?, yOffset: Float?) {
        val view = layer.view
        if (xOffset != null) layer.applyX(view.x + xOffset)
        if (yOffset != null) layer.applyY(view.y + yOffset)
    }

    /** The transform the layer shows now. */
    fun currentTransformInfo(layer: TransformableLayer): LayerTransformInfo {
        val view = layer.view
        val parent = layer.parentView
        val info = layer.initialInfo
        val centerX = if (parent != null && parent.width > 0) (view.x + view.width / 2f) / parent.width else info.centerX
        val centerY = if (parent != null && parent.height > 0) (view.y + view.height / 2f) / parent.height else info.centerY
        return info.copy(
            rotation = view.rotation,
            scaleX = Math.abs(view.scaleX),
            scaleY = Math.abs(view.scaleY),
            centerX = centerX,
            centerY = centerY,
            flipHorizontal = view.scaleX < 0f,
            flipVertical = view.scaleY < 0f
        )
    }

    /** Shows [info] on the layer; the position follows at once when the sizes are known, else at layout. */
    fun applyTransform(layer: TransformableLayer, info: LayerTransformInfo) {
        layer.initialInfo = info
        layer.applyRotation(info.rotation)
        layer.applyScaleX(if (info.flipHorizontal) -info.scaleX else info.scaleX)
        layer.applyScaleY(if (info.flipVertical) -info.scaleY else info.scaleY)
        val view = layer.view
        val parent = layer.parentView
        if (parent != null && parent.width > 0 && view.width > 0) {
            place(layer, view.width, view.height, parent.width, parent.height)
        } else {
            view.requestLayout()
        }
    }

    /** Places the laid-out layer (of [width] x [height]) at its stored centre in a parent of the given size. */
    fun layout(layer: TransformableLayer, width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        if (parentWidth <= 0 || parentHeight <= 0) return
        place(layer, width, height, parentWidth, parentHeight)
    }

    private fun place(layer: TransformableLayer, width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        val info = layer.initialInfo
        layer.applyX(info.centerX * parentWidth - width / 2f)
        layer.applyY(info.centerY * parentHeight - height / 2f)
    }

    /**
     * The layer drawn as it stands on a transparent bitmap of its parent's size; null while either
     * has no size. [hasThread] tells whether the caller runs off the main thread; the drawing is the same.
     */
    fun renderBitmap(layer: TransformableLayer, hasThread: Boolean): Bitmap? {
        val view = layer.view
        val parent = layer.parentView ?: return null
        if (parent.width <= 0 || parent.height <= 0 || view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(parent.width, parent.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(view.x, view.y)
        canvas.rotate(view.rotation, view.width / 2f, view.height / 2f)
        canvas.scale(view.scaleX, view.scaleY, view.width / 2f, view.height / 2f)
        view.draw(canvas)
        return bitmap
    }
}
