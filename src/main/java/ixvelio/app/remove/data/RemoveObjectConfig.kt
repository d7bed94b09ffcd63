/*
 * Holds object-removal settings read by Gson from snake_case keys: three dimension tiers, a free
 * magic-fill run count, and enhance, outline and preview options, with every field nullable.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class RemoveObjectConfig(
    @b_2("standard_dimension")
    val standardDimension: Int?,

    @b_2("high_dimension")
    val highDimension: Int?,

    @b_2("pro_dimension")
    val proDimension: Int?,

    @b_2("free_magic_fill_run")
    val freeMagicFillRun: Int?,

    @b_2("enable_enhance")
    val enableEnhance: Boolean? = false,

    @b_2("disable_enhance_free_user")
    val disableEnhanceFreeUser: Boolean? = false,

    @b_2("enhance_outline_size")
    val enhanceOutlineSize: Int? = 5,

    @b_2("preview_dimension")
    val previewDimension: Int? = 2000
) {
    companion object {
        /**
         * Sets only the four fields without declared defaults, so enhance stays off for everyone,
         * the outline size is 5 and the preview dimension is 2000.
         */
        val default = RemoveObjectConfig(
            standardDimension = 1200,
            highDimension = 1920,
            proDimension = 3000,
            freeMagicFillRun = 0
        )
    }
}
