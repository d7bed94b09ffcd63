package app.editor.callbacks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo

/**
 * A layer of the editor preview that can be moved, turned and scaled, and drawn on its own.
 */
interface TransformableLayer {

    /** The transform the layer was set up with; its sizes stay when the layer is moved. */
    var initialInfo: LayerTransformInfo

    /** The layer's view. */
    val view: View

    /** The view the layer is placed in, whose size the transform is relative to. */
    val parentView: View?

    /** The layer's current transform. */
    val transformInfo: LayerTransformInfo

    fun applyTranslation(xOffset: Float?, yOffset: Float?)

    fun applyX(xValue: Float)

    fun applyY(yValue: Float)

    fun applyRotation(degree: Float)

    /** Places the layer at [x] (the gesture handlers' name for [applyX]). */
    fun translateX(x: Float) = applyX(x)

    /** Places the layer at [y] (the gesture handlers' name for [applyY]). */
    fun translateY(y: Float) = applyY(y)

    /** Turns the layer to [degree] (the gesture handlers' name for [applyRotation]). */
    fun rotate(degree: Float) = applyRotation(degree)

    fun applyScaleX(factor: Float)

    fun applyScaleY(factor: Float)

    fun setTransform(info: LayerTransformInfo)

    /** Draws the layer, as transformed, onto [canvas]. */
    suspend fun drawLayer(canvas: Canvas)

    /** The layer as a bitmap of its parent's size; null when it has nothing to draw. */
    fun renderBitmap(hasThread: Boolean): Bitmap?
}
