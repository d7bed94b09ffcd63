package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as b_2

/** The restored image of a restoration answer: its id and the image itself (base64). */
data class OutputImageResponse(
    @b_2("image_id")
    val imageId: String?,

    @b_2("image")
    val image: String?,
)
