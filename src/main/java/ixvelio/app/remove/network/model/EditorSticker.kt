/*
 * Gson-mapped sticker catalogue: groups, each with an icon URL and sticker strings.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class EditorSticker(
    @JsonKeyName("sticker_group") val stickerTab: List<StickerTab> = listOf(),
) {

    data class StickerTab(
        @JsonKeyName("icon_url") val iconUrl: String,
        @JsonKeyName("stickers") val stickers: List<String>,
    )
}
