/*
 * Worker whose main work runs on the IO dispatcher through BitmapToUriJob, with helpers for style
 * transfer. runStyleJob uploads an image file as a multipart form with a style id, a run config
 * and a request for one result, then decodes the base64 output image.
 */
package app.ai.edit

import android.graphics.Bitmap
import app.image.BitmapUtils
import integrity.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.safeApiCall
import okhttp3.MultipartBody
import ixvelio.app.remove.network.model.CustomResult
import upload.toFormDataPart
import utils.decodeBase64Bitmap
import java.io.File

class StyleWorker (val imageRepository: BitmapUtils,val styleRepository: ApiService, workerParams: AiArtRequest
):
    androidx.core.app.q0(workerParams ) {

    override suspend fun B0(): Any? = withContext(
        Dispatchers.IO,BitmapToUriJob(this))


    suspend fun fetchStyleId(): String {
        // Falls back to an empty string when the response has no body or lists no effects.
        return styleRepository.fetchAnimeEffects()
            .body()?.firstOrNull()?.styleId ?: ""
    }

    /**
     * Returns null when a success carries no output image, while an API error is rethrown as its
     * exception.
     */
    suspend fun runStyleJob(s: String,imageToProcess: File): Bitmap? {
        val styleId = s
        return when (val res = safeApiCall(ProcessImageJob(this,

            imageToProcess.toFormDataPart("input_image"),

            // Without an explicit style the first available effect is used
            MultipartBody.Part.createFormData("style", styleId.ifEmpty { fetchStyleId() }),

            MultipartBody.Part.createFormData("run_config", "super"),

            MultipartBody.Part.createFormData("n_results", "1"),
        ))) {
            is CustomResult.Success -> res.data.outputImage?.decodeBase64Bitmap()
            is CustomResult.Error -> throw res.exception
        }
    }


}
