package app.editor.bitmap

import android.view.View
import androidx.core.view.children
import ixvelio.app.remove.screen.minebex.canvas.MineBexCanvasView

/**
 * Lays the collage cells of [canvas] out for a [width] x [height] canvas once its pending layout is
 * done, then clears the selection; it removes itself after that one layout.
 */
class CollageLayoutListener(
    private val canvas: MineBexCanvasView,
    private val width: Int,
    private val height: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        canvas.children.filterIsInstance<CollageFrameView>().forEach { it.updateLayout(width, height) }
        canvas.resetSelection()
    }
}
