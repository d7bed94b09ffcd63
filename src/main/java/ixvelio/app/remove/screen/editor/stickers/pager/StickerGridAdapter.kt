package ixvelio.app.remove.screen.editor.stickers.pager

/** The sticker page's grid (its Epoxy controller) under the name the merged callback (kind 28) uses. */
typealias StickerGridAdapter = StickerItemEpoxyController
