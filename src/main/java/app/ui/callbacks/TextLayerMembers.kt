package app.ui.callbacks

import android.content.Context
import android.graphics.Bitmap
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

/** The text layer's text, under the name the resize handle uses. */
val TextItemImageView.textItem: TextItem? get() = item

/** Draws [textItem] wrapped at [width] (the resize handle's name for [TextBitmapRenderer.renderTextToBitmap]). */
fun TextBitmapRenderer.renderText(textItem: TextItem, context: Context, width: Int): Bitmap =
    renderTextToBitmap(textItem, context, width)
