package ixvelio.app.remove.screen.editor.stickers

import com.airbnb.epoxy.EpoxyController

/** Adds a sticker tab item, set up by [modelInitializer], to the controller. */
inline fun EpoxyController.stickerTabItemModel(modelInitializer: StickerTabItemModel.() -> Unit) {
    StickerTabItemModel().apply(modelInitializer).addTo(this)
}
