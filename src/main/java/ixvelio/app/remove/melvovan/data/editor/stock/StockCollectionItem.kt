/*
 * Describes one stock photo collection as Gson reads it from JSON. Only id is declared non-null,
 * and the nested cover photo supplies the preview image.
 */
package ixvelio.app.remove.melvovan.data.editor.stock

import com.google.gson.annotations.SerializedName as b_2

data class StockCollectionItem(
    @b_2("id") val id: String,
    @b_2("title") val title: String?,
    @b_2("description") val description: String?,
    @b_2("published_at") val publishedAt: String?,
    @b_2("last_collected_at") val lastCollectedAt: String?,
    @b_2("updated_at") val updatedAt: String?,
    @b_2("featured") val featured: Boolean?,
    @b_2("total_photos") val totalPhotos: Int?,
    @b_2("private") val `private`: Boolean?,
    @b_2("share_key") val shareKey: String?,
    @b_2("cover_photo") val coverPhoto: CoverPhoto?,
) {
    /**
     * Safe calls make this null when the cover photo or its urls is null; otherwise it returns the
     * regular value of those urls.
     */
    val previewUrl: String? get() = coverPhoto?.urls?.regular
}
