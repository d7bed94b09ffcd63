/*
 * Shows a text item as an image layer. Binding a text menu item renders its text into a bitmap
 * sized by the item's image width and sets it as the wrapper bitmap, while bitmap capture
 * delegates to the main view.
 */
package app.ui.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import app.editor.callbacks.LayerWrapper
import editor.menu.MenuItem
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

class TextItemImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LayerWrapper(context, attrs, defStyleAttr) {
    var item: TextItem? = null

    // The preview flag is ignored; the capture always uses true.
    override fun renderBitmap(preview: Boolean): Bitmap? {
        return mainView.renderBitmap(true)
    }

    /**
     * The cast means any menu item other than EditorMenuTextItem throws ClassCastException.
     */
    override fun onDataBound(f: MenuItem) {
        val menuItem = f as EditorMenuTextItem
        val mainItem = menuItem.textItem
        val imageWidth = menuItem.transformInfo.imageWidth
        val textBitmap = TextBitmapRenderer.renderTextToBitmap(mainItem, context, imageWidth)
        setWrapperBitmap(textBitmap)
    }
}
