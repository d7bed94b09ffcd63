/*
 * Describes one background style read by Gson; only styleId is declared non-null, while name,
 * category, premium flag and thumbnail URL may be missing.
 */
package ixvelio.app.remove.melvovan.data.backgroundgeneration

import com.google.gson.annotations.SerializedName as JsonKeyName

data class BackgroundGenerationStyle(
    @JsonKeyName("style_id")
    val styleId: String,
    @JsonKeyName("name")
    val name: String?,
    @JsonKeyName("category")
    val category: String?,
    @JsonKeyName("premium")
    val premium: Boolean?,
    @JsonKeyName("thumbnail_url")
    val thumbnailUrl: String?
)
