/*
 * Sends the file as multipart part input_image and the style id as text part style_id, with a null
 * image id.
 */
package app.ai.edit

import upload.UploadDialogCompanion
import app.upload.ButtonHelpers
import integrity.ApiService
import java.io.File
import ixvelio.app.remove.network.model.RestyleImageResponse
import retrofit2.Response

/**
 * Returns the raw Retrofit Response unchecked, so callers must test isSuccessful and the body.
 */
internal suspend fun restyleRequest(
    restyleApi: ApiService,
    input: File,
    styleId: String
): Response<RestyleImageResponse> =
    restyleApi.restyleImage(
        inputImage = ButtonHelpers.createFilePart(
            file = input,
            partName = "input_image"
        ),
        imageId = null,
        style = UploadDialogCompanion.createTextPart(key = "style_id", value = styleId)
    )
