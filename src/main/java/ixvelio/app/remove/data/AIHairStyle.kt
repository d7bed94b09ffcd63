/*
 * Describes one hair style read from JSON; every field except isPremium may be null.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as JsonKeyName

data class AIHairStyle(
    @JsonKeyName("name")
    val name: String?,
    @JsonKeyName("style_id")
    val styleId: String?,
    @JsonKeyName("thumbnail_url")
    val thumbnailUrl: String?,
    @JsonKeyName("premium")
    val isPremium: Boolean,
    @JsonKeyName("pro_preset_previews")
    val proPresetPreviews: List<ProPresetPreview>?,
) {
    /**
     * True only for premium styles with at least one preview; a null or empty list gives false.
     */
    fun isPresetPreviewAvailable() = isPremium && !proPresetPreviews.isNullOrEmpty()
}
