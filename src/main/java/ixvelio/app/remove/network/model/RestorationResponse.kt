/*
 * Gson model for a restoration reply: an image id and a nested output image.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as b_2

data class RestorationResponse (
    @b_2("image_id")
    val imageId: String?,

    @b_2("output_image")
    val outputImage: OutputImageResponse?,
)
