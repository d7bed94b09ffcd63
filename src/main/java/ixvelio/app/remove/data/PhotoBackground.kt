/*
 * Describes one background image from JSON; isFromLocal has no JSON key and defaults to false.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class PhotoBackground(
    @b_2("category") val category: String?,
    @b_2("name") val name: String?,
    @b_2("thumbnail_url") val thumbnailUrl: String?,
    @b_2("url") val url: String?,
    @b_2("is_pro") val isPro: Boolean?,
    val isFromLocal: Boolean = false
)
