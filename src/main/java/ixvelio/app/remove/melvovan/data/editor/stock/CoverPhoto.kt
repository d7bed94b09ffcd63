/*
 * Holds one photo as Gson maps it from JSON. Each property is bound to a snake_case key through
 * the aliased SerializedName annotation. Every field is nullable, so a missing key leaves that
 * property null.
 */
package ixvelio.app.remove.melvovan.data.editor.stock

import com.google.gson.annotations.SerializedName as b_2

data class CoverPhoto(
    @b_2("id")  val id: String?,
    @b_2("slug")  val slug: String?,
    @b_2("created_at")  val createdAt: String?,
    @b_2("updated_at")  val updatedAt: String?,
    @b_2("promoted_at")  val promotedAt: String?,
    @b_2("width")  val width: Int?,
    @b_2("height")  val height: Int?,
    @b_2("color")  val color: String?,
    @b_2("blur_hash")  val blurHash: String?,
    @b_2("description")  val description: String?,
    @b_2("alt_description")  val altDescription: String?,
    @b_2("urls")  val urls: Urls?,
    @b_2("likes")  val likes: Int?,
    @b_2("liked_by_user")  val likedByUser: Boolean?,
)
