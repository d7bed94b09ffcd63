/*
 * Stacks a LayerBackgroundView and an ImageView, both filling this frame, with the image added
 * second so it draws over the background. ResizeActivity feeds them through the setters:
 * background data and transform go to the background view, and the image URI and scale mode go to
 * the image view.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBackgroundView

class ResizePreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val backgroundView by lazy {
        LayerBackgroundView(context).apply {
            // -1 is MATCH_PARENT for both width and height.
            layoutParams = LayoutParams(-1, -1)
        }
    }
    private val conceptView by lazy {
        ImageView(context).apply {
            layoutParams = LayoutParams(-1, -1)
        }
    }

    init {
        addView(backgroundView)
        addView(conceptView)
    }

    fun setTransformInfo(info: LayerTransformInfo) {
        backgroundView.setTransform(info)
    }

    fun setResizeType(type: String) {
        // FILL crops the image to cover the frame and FIT shows all of it inside; any other string
        // throws IllegalStateException.
        conceptView.scaleType = when (type) {
            "FILL" -> ImageView.ScaleType.CENTER_CROP
            "FIT" -> ImageView.ScaleType.FIT_CENTER
            else -> error("Illegal Resize Type: $type")
        }
    }

    fun setBackground(background: EditorMenuBackgroundItem) {
        backgroundView.setData(background)
    }

    fun setConcept(uri: Uri) {
        conceptView.setImageURI(uri)
    }
}
