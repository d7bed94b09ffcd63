package ixvelio.app.remove.screen.editor.stickers

import ixvelio.app.remove.screen.editor.stickers.pager.StickerItem

data class StickerTab(
    val stickers: List<StickerItem>,
    val iconUrl: String,
    val resId: Int
) {

    /**
     * The name is stored as iconUrl, and resId is set to -1.
     */
    constructor(name: String, list: ArrayList<StickerItem>) : this(
        list,
        name,
        -1
    )

    /** The tab's stickers, under the name the sticker pages use. */
    val items: List<StickerItem>
        get() = stickers
}
