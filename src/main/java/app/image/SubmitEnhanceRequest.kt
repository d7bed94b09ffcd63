/*
 * Uploads the image file at the given path as a multipart enhance request, with zoom factor "2",
 * face model ids "0" and a null third part.
 */
package app.image

import java.io.File
import multipart.toFormPart
import upload.toImagePart

/** Submits the request to enhance the image. */
internal class SubmitEnhanceRequest(
    private val service: PreviewConfig,
    private val filePath: String
) {
    /**
     * Returns whatever enhanceImageV2 returns.
     */
    suspend operator fun invoke() = service.api.run {
        enhanceImageV2(
            File(filePath).toImagePart("input_image"),
            "zoom_factor".toFormPart("2"),
            null,
            "face_model_ids".toFormPart("0")
        )
    }
}
