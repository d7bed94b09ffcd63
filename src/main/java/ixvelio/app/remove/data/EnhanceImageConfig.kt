/*
 * Holds nullable image-size limits for enhancement and upscaling, with separate standard and
 * premium upload and supported sizes, plus a built-in fallback config.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class EnhanceImageConfig(
    @b_2("max_supported_image_size")
    val maxSupportedImageSize: Int?,
    @b_2("upscale_max_image_size")
    val upscaleMaxImageSize: Int?,
    @b_2("standard_upload_image_size")
    val standardUploadImageSize: Int?,
    @b_2("premium_upload_image_size")
    val premiumUploadImageSize: Int?,
    @b_2("standard_max_supported_image_size")
    val standardMaxSupportedImageSize: Int?,
    @b_2("premium_max_supported_image_size")
    val premiumMaxSupportedImageSize: Int?
) {
    companion object {
        const val DEFAULT_MAX_SUPPORTED_IMAGE_SIZE = 3000
        const val DEFAULT_MAX_UPSCALE_SIZE = 1000
        /**
         * Arguments are positional: 3000 max supported, 1000 upscale, 1200 standard and premium
         * upload, then 3000 standard and premium max supported.
         */
        val defaultConfig = EnhanceImageConfig(
            DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
            DEFAULT_MAX_UPSCALE_SIZE, 1200, 1200, 3000, 3000
        )
    }
}
