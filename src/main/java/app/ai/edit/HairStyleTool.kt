/*
 * Sends an image and a hair style id to the API and decodes the image it returns. B0 reads the
 * HairAiRequest, turns its Uri into a file and calls transformHair. If the request has an empty
 * style id, transformHair first asks fetchDefaultStyleId for one, then builds the multipart parts.
 */
package app.ai.edit

import android.graphics.Bitmap
import app.image.BitmapUtils
import app.upload.ButtonHelpers
import integrity.ApiService
import java.io.File
import kotlinx.coroutines.withContext
import network.StringResources
import ixvelio.app.remove.network.model.CustomResult
import upload.UploadDialogCompanion
import app.util.ResultUtils

internal class HairStyleTool(
    val processor: BitmapUtils,
    private val api: ApiService,
    work: HairAiRequest
) : androidx.core.app.q0(work) {

    override suspend fun B0(): Any? {
        return withContext(gq.r0.c) {
            val hairRequest = request as HairAiRequest
            transformHair(
                hairRequest.styleId,
                processor.uriToFile(hairRequest.inputUri)
            )
        }
    }

    suspend fun transformHair(
        styleId: String,
        image: File
    ): Bitmap? {

        val imagePart =
            ButtonHelpers.createFilePart(
                image,
                "input_image"
            )

        // Without a chosen style the first style offered by the server is used.
        val resolvedStyleId =
            if (styleId.isEmpty()) {
                // This can itself return an empty string, and that value is then sent as the
                // style.
                fetchDefaultStyleId()
            } else styleId

        val stylePart =
            UploadDialogCompanion.createFormPart(
                "style",
                resolvedStyleId
            )

        val result =
            StringResources.safeApiCall {
                api.transformHair(
                    null,
                    imagePart,
                    stylePart
                )
            }

        // A success with no output image returns null. An error is rethrown to the caller.
        return when (result) {
            is CustomResult.Success ->
                result.data.outputImage
                    ?.let { ResultUtils.decodeBitmap(it) }

            is CustomResult.Error ->
                throw result.exception
        }
    }

    suspend fun fetchDefaultStyleId(): String {

        // This call is not wrapped in safeApiCall, so its exceptions reach the caller directly.
        val response = api.fetchAiHairStyles()

        // A null body, an empty style list or a missing id all give an empty string.
        return response
            .body()
            ?.styles
            ?.firstOrNull()
            ?.styleId
            ?: ""
    }
}
