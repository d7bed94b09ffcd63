package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target

/**
 * The load target of the background layer's image, written from its caller (LayerBackgroundView):
 * the loaded image becomes the view's bitmap, which its measure, layout and drawing use.
 */
internal class BackgroundImageTarget(private val view: LayerBackgroundView) : Target {

    override fun onSuccess(result: Drawable) {
        val bitmap = (result as? BitmapDrawable)?.bitmap ?: return
        view.imageBitmap = bitmap
        view.setImageBitmap(bitmap)
        view.requestLayout()
    }
}
