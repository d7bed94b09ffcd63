/*
 * Builds one selectable model per sticker tab, and every property assignment requests a model
 * rebuild. A tap marks the tab selected and reports it with its adapter position.
 */
package ixvelio.app.remove.screen.editor.stickers

import com.airbnb.epoxy.x_2

class StickerTabEpoxyController : x_2() {
    var items: List<StickerTab> by StickerTabRebuildDelegate(this, listOf())
    var callbacks: ((StickerTab, Int) -> Unit)? by StickerTabRebuildDelegate(this, null)
    var selectedItem: StickerTab? by StickerTabRebuildDelegate(this, null)

    override fun buildModels() {
        items.forEach { item ->
            stickerTabItemModel {
                // The data class text covers all of a tab's fields, so tabs with equal contents
                // get the same id.
                id(item.toString())
                item(item)
                itemSelected(selectedItem == item)
                clickListener { _, _, _, position ->
                    selectedItem = item
                    callbacks?.invoke(item, position)
                }
            }
        }
    }
}
