/*
 * Resolves taps on the editor preview to a layer. A single tap tests the visible transformable
 * layers from the topmost child down, reading the pixel under the finger in each layer's rendered
 * bitmap, and falls back to the container's background view. It then reports the pick through
 * layerSelector and the preview's single-tap listener. The picked view is kept in tappedView so
 * that a following double tap goes to the same layer. onDoubleTap clears it in both branches, so a
 * double tap with nothing pending returns false.
 */
package app.geom

import android.graphics.Color
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.async.AppUtils
import app.editor.callbacks.LayerWrapper
import app.editor.callbacks.TransformableLayer
import ixvelio.app.remove.screen.picker.PickerViewActionHandler
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

class LayerGestureListener(
    val previewView: EditorPreviewView,
    val layerSelector: (View) -> Unit
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Set by every single tap and cleared by onDoubleTap; null means no tap target is pending.
     */
    var tappedView: View? = null

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val target = tappedView
        if (target != null) {
            previewView.onDoubleTapListener?.invoke(target)
            tappedView = null
            return true
        } else {
            tappedView = null
            return false
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val container = previewView.layerContainerView
        val px = e.x.toInt()
        val py = e.y.toInt()

        val activeLayers = (0 until container.childCount).map { container.getChildAt(it) }

        // Reversed so that later children, which draw on top, are tested first.
        val visibleLayers = activeLayers.reversed().filter {
            it.visibility == View.VISIBLE
        }
        val transformableLayerList = visibleLayers.filterIsInstance<TransformableLayer>()

        // The first layer with an opaque pixel under the tap wins; otherwise the background
        var topLayer: View = container.backgroundView
        for (layer in transformableLayerList) {
            val bitmap = layer.renderBitmap(false)
            // Tap coordinates are used directly as bitmap coordinates, and a tap outside the
            // bitmap skips that layer: px = 500 against a bitmap 400 wide never reads a pixel.
            if (bitmap != null && px in 0 until bitmap.width && py in 0 until bitmap.height) {
                if (bitmap.getPixel(px, py) != Color.TRANSPARENT) {
                    kotlin.jvm.internal.l_2.I(bitmap)
                    topLayer = layer as View
                    break
                }
                kotlin.jvm.internal.l_2.I(bitmap)
            }
        }


        layerSelector.invoke(topLayer)
        tappedView = topLayer

        val wrapper = topLayer as? LayerWrapper
        // wrapper?.let yields null when the pick is not a LayerWrapper, and then no delete-button
        // test is made.
        val deleteButtonTapped = AppUtils.booleanOrFalse(wrapper?.let { layer ->
            val button = layer.binding.deleteButton
            if (button.visibility == View.VISIBLE) {
                val loc = com.bumptech.glide.e_2.v(button)
                // The hit box reaches half the button's width and height on each side of loc:
                // loc.x = 300 with width 40 gives 280..320.
                val leftEdge = loc.x - button.width / 2
                val rightEdge = loc.x + button.width / 2
                val inHorizontal = e.x in leftEdge..rightEdge
                val topEdge = loc.y - button.height / 2
                val bottomEdge = loc.y + button.height / 2
                e.y in topEdge..bottomEdge && inHorizontal
            } else {
                false
            }
        })

        // Sent after layerSelector, so the listener sees the layer already selected and learns
        // whether the tap fell on its delete button.
        previewView.onSingTapListener?.invoke(topLayer, deleteButtonTapped)
        return true
    }
}
