/*
 * Describes one anime style effect that Gson reads from JSON, together with its pro preset
 * previews and optional try-on data.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class AnimeEffect(
    @field:b_2("name")
    val name: String?,
    @field:b_2("id")
    val styleId: String?,
    @field:b_2("thumbnail_url")
    val thumbnailUrl: String?,
    @field:b_2("category")
    val category: String?,
    @field:b_2("premium")
    val isPremium: Boolean,
    @field:b_2("has_v2")
    val hasV2: Boolean?,
    @field:b_2("pro_preset_previews")
    val proPresetPreviews: List<ProPresetPreview>?,
    @field:b_2("try_on")
    val tryOnData: TryOnData?
) {
    /**
     * True only when the effect is premium and has at least one preset preview; a null or empty
     * preview list gives false even for premium effects.
     */
    val isPresetPreviewAvailable: Boolean
        get() = isPremium && !proPresetPreviews.isNullOrEmpty()
}
