package ixvelio.app.remove.network.model

import yi.b_2

data class RestyleImageResponse(
    @b_2("output_image")
    val outputImage: String?,

    @b_2("image_id")
    val imageId: String?
)
