/*
 * Inflates the editor layer layout into this frame and renders its child views into bitmaps. It
 * can render one layer picked by view id, the views carrying the preview-background id, or every
 * other layer at the view's on-screen size. Each render method allocates a new bitmap and draws
 * the matching children onto its canvas in child order, so later children paint over earlier ones.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap
import androidx.core.view.children
import databinding.LayerLayoutBinding
import app.editor.callbacks.LayerWrapper
import app.editor.callbacks.TransformableLayer
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.AspectRatio

open class LayerLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: LayerLayoutBinding

    init {
        // Inflating with this as root attaches the layout's views as children here, which the bind
        // call below needs.
        LayoutInflater.from(context).inflate(R.layout.editor_layer_layout_view, this)
        binding = LayerLayoutBinding.bind(this)
    }

    internal val backgroundView: LayerBackgroundView
        get() = findViewById(R.id.preview_background)

    // Renders only the layer with the given id onto a bitmap of the given ratio.
    suspend fun renderLayer(id: Int, ar: AspectRatio): Bitmap =
        createBitmap(ar.width, ar.height).applyCanvas {
            // Only the first child with a matching id is drawn; with no match the bitmap comes
            // back empty.
            children.filterIsInstance<LayerWrapper>().find {
                it.id == id
            }?.drawLayer(this)
        }

    // Renders the background layers onto a bitmap of the given ratio.
    suspend fun drawLayers(ar: AspectRatio) =
        createBitmap(ar.width, ar.height).applyCanvas {
            children
                .filter { it.id == R.id.preview_background }
                .filterIsInstance<TransformableLayer>()
                .forEach { it.drawLayer(this) }
        }

    // Renders the remaining layers at the current view size.
    suspend fun renderPreview() = createBitmap(width, height).applyCanvas {
        // Uses the current width and height, so the view must already be laid out with a nonzero
        // size or createBitmap rejects it.
        children
            .filter { it != backgroundView }
            .filterIsInstance<LayerWrapper>()
            .forEach { it.drawLayer(this) }
    }
}
