/*
 * Holds profile photo settings from JSON: a maximum size, colour swatches as hex strings and print
 * sizes, each with a built-in default; dimension lifts a small size to 600, so 400 gives 600, and
 * stays null when maxDimension is null.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class ProfilePhotoConfig(
    @b_2("max_dimension") val maxDimension: Int? = 1200,
    @b_2("colors") val colors: List<String>? = listOf(
        "#FFFFFF", "#0051EE", "#7FAAFA", "#000000", "#AEAEB6"
    ),
    @b_2("ratios") val ratios: List<ProfilePhotoRatio>? = listOf(
        ProfilePhotoRatio("2", "2", "in"),
        ProfilePhotoRatio("1.5", "1.5", "in"),
        ProfilePhotoRatio("4", "6", "cm"),
        ProfilePhotoRatio("3.5", "4.5", "cm"),
        ProfilePhotoRatio("2", "3", "cm"),
        ProfilePhotoRatio("3.5", "3.5", "cm"),
        ProfilePhotoRatio("3", "4", "cm"),
        ProfilePhotoRatio("5", "7", "cm"),
        ProfilePhotoRatio("3.3", "4.8", "cm"),
        ProfilePhotoRatio("4", "5", "cm"),
        ProfilePhotoRatio("3.6", "4.7", "cm")
    )
) {
    // Max dimension, never below 600
    val dimension: Int? get() = maxDimension?.run { 600.coerceAtLeast(this) }

    /**
     * Sizes stay strings, so values like 3.5 print unchanged.
     */
    data class ProfilePhotoRatio(
        @b_2("width") val width: String,
        @b_2("height") val height: String,
        @b_2("unit") val unit: String
    ) {
        /**
         * Joins the parts with no spaces, so width 3.5, height 4.5 and unit cm give 3.5x4.5cm.
         */
        val text: String get() = "${width}x$height$unit"
    }
}
