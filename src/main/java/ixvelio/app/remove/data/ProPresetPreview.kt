/*
 * Pairs a preset's before and after image URLs read from JSON.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class ProPresetPreview(
    @b_2("image_url") val imageUrl: String?,
    @b_2("result_url") val resultUrl: String?
)
