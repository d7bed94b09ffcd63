/*
 * Template data read from JSON by Gson and passed between Android components as a Parcelable.
 * Derived members build a cache key, a display name, a half-size thumbnail URL and a tint flag
 * from the stored fields.
 */
package ixvelio.app.remove.melvovan.data.template

import android.content.Context
import android.os.Parcelable

import app.async.booleanOrFalse

import kotlinx.parcelize.Parcelize

import app.image.ImagePathConfig

import app.util3.getStringByName

import com.google.gson.annotations.SerializedName as JsonKeyName

@Parcelize
data class Template(
    @JsonKeyName("id")
    val id: String,
    @JsonKeyName("subtype")
    val subtype: String? = null,
    @JsonKeyName("thumbnail_path")
    private val thumbnailPath: String? = null,
    @JsonKeyName("required_pro")
    val requiredPro: Boolean? = false,
    @JsonKeyName("title")
    val title: String? = null,
    @JsonKeyName("title_resource_id")
    val titleIdName: String? = null,
    @JsonKeyName("should_pick_image")
    val shouldPickImage: Boolean? = false,
    @JsonKeyName("aspect_ratio")
    val aspectRatio: AspectRatio,
    @JsonKeyName("background")
    val background: Background? = null,
    @JsonKeyName("concepts")
    val concepts: List<Concept> = emptyList(),
    @JsonKeyName("updated_at")
    val updatedAt: Long? = 0,
    @JsonKeyName("layout_thumbnail")
    val layoutThumbnails: List<Map<String, String>>? = null,
) : Parcelable {

    // Template id joined with the id of the first replaceable concept, if any
    val cacheThumbnailName: String
        get() = concepts.find { it.isReplaceable.booleanOrFalse }
            ?.id
            ?.let { conceptId -> this.id + "_" + conceptId }
            ?: this.id

    /**
     * Looks up a string by the name in titleIdName first; when that returns null, falls back to
     * title, then to an empty string.
     */
    fun getName(context: Context): String {
        return getStringByName(context, titleIdName) ?: title.orEmpty()
    }

    val optimizeThumbnailUrl: String
        get() {
            // Halves both sides of the aspect ratio, so 1080 by 1920 asks for 540 by 960; a null
            // result from buildPath becomes an empty string.
            val width = aspectRatio.width / 2
            val height = aspectRatio.height / 2
            return ImagePathConfig.buildPath(width, height, thumbnailPath).orEmpty()
        }

    /**
     * True only when the thumbnail path contains the icon image name; a null path gives false.
     */
    val isThumbnailTintValid: Boolean
        get() = thumbnailPath?.contains("icon-image.png").booleanOrFalse
}
