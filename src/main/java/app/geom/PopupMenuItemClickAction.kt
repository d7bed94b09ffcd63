/*
 * Click handler for one popup menu item. It passes the clicked view and the layer's id to the
 * preview's moreCallback, then dismisses the popup whether or not a callback is set.
 */
package app.geom

import android.view.View
import android.widget.PopupWindow
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

class PopupMenuItemClickAction(
    val previewView: EditorPreviewView,
    val layerView: View,
    val popupWindow: PopupWindow,
    val action: Int
) : (View) -> Unit {

    override fun invoke(it: View) {
        previewView.moreCallback?.invoke(it, layerView.id)
        popupWindow.dismiss()
    }

}
