/*
 * Holds one stock photo record that Gson reads from JSON, binding each field to its snake_case
 * key, and is Parcelable so it can pass between Android components. Derived getters build a short
 * name from the description and pick the small and regular image links from the nested Urls.
 */
package ixvelio.app.remove.melvovan.data.editor.stock

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKeyName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StockPhotoItem(
    @JsonKeyName("id") val id: String,
    @JsonKeyName("slug") val slug: String?,
    @JsonKeyName("created_at") val createdAt: String?,
    @JsonKeyName("updated_at") val updatedAt: String?,
    @JsonKeyName("width") val width: Int,
    @JsonKeyName("height") val height: Int,
    @JsonKeyName("color") val color: String?,
    @JsonKeyName("blur_hash") val blurHash: String?,
    @JsonKeyName("description") val description: String?,
    @JsonKeyName("alt_description") val altDescription: String?,
    @JsonKeyName("urls") val urls: Urls?,
    @JsonKeyName("likes") val likes: Int?,
    @JsonKeyName("liked_by_user") val likedByUser: Boolean?,
    @JsonKeyName("user") val user: User?,
) : Parcelable {

  // Up to the first two whitespace-separated words of the description.
  val name
    get() =
      description?.split("\\s+".toRegex())?.let {
        // A leading space leaves an empty first word, so " red car" yields " red"; a null
        // description gives "" through the elvis fallback.
        if (it.isEmpty()) ""
        else if (it.size == 1) it[0] else "${it[0]} ${it[1]}"
      } ?: ""

  val previewUrl
    get() = urls?.small

  val url
    get() = urls?.regular
}
