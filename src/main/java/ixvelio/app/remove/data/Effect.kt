/*
 * Describes one selectable style effect parsed from JSON; isPremium is its only non-nullable
 * field.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class Effect(
    @b_2("name")
    val name: String?,
    @b_2("style_id")
    val styleId: String?,
    @b_2("thumbnail_url")
    val thumbnailUrl: String?,
    @b_2("category")
    val category: String?,
    @b_2("premium")
    val isPremium: Boolean,
)
