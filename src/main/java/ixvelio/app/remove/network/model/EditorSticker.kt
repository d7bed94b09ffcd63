package ixvelio.app.remove.network.model

import serialization.JsonKeyName

data class EditorSticker(
    @JsonKeyName("sticker_group") val stickerTab: List<StickerTab> = listOf(),
) {

    data class StickerTab(
        @JsonKeyName("icon_url") val iconUrl: String,
        @JsonKeyName("stickers") val stickers: List<String>,
    )
}
