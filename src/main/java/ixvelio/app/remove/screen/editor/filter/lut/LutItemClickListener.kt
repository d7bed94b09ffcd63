package ixvelio.app.remove.screen.editor.filter.lut

import android.widget.LinearLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.LUTItem
import ixvivel.EditorGraphicListener
import viewbinding.EditorPreviewFilterMenuViewBinding

/** A filter picked in the menu's list reaches the menu's [callbacks] with its position in the list. */
class LutItemClickListener(private val view: IxviVelMenuView, private val callbacks: EditorGraphicListener) {
    fun onLutItemClick(item: LUTItem) = callbacks(item, view.filterItems.indexOf(item))
}

/** The menu's pick listener, while the menu has callbacks. */
val IxviVelMenuView.listener: LutItemClickListener?
    get() = callbacks?.let { LutItemClickListener(this, it) }

/** The frame over the none button that shows it chosen; a filter pick clears it. */
val EditorPreviewFilterMenuViewBinding.selectedOverlay: LinearLayout
    get() = root.findViewById(R.id.selected_overlay)
