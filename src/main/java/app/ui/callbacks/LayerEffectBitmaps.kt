package app.ui.callbacks

import android.graphics.Bitmap
import android.graphics.Color
import app.ui.callbacks.TextBitmapRenderer.applyBlurWithColor
import app.ui.callbacks.TextBitmapRenderer.toAlphaMask
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/*
 * The effect bitmaps a template preview draws under a layer, written from their caller
 * (TemplateRenderer.drawLayer), over the renderer's own mask helpers.
 */

/** The layer's outline: its alpha grown by the outline size, softened and coloured (OutlineBitmapJob); null without one. */
fun TextBitmapRenderer.buildOutline(outline: LayerOutline?, bitmap: Bitmap): Bitmap? {
    outline ?: return null
    return OutlineBitmapJob(outline, bitmap, null) {}.outlineBitmap()
}

/** The layer's shadow: the alpha of [bitmap] blurred by the shadow's blur, in its colour at its intensity; null without a bitmap. */
fun TextBitmapRenderer.buildShadow(shadow: LayerShadow, bitmap: Bitmap?): Bitmap? {
    bitmap ?: return null
    val color = Color.argb(shadow.intensity255, Color.red(shadow.color), Color.green(shadow.color), Color.blue(shadow.color))
    val mask = bitmap.toAlphaMask()
    return mask.applyBlurWithColor(shadow.blur, color).also { mask.recycle() }
}
