/*
 * Retouches an AutoLightRequest image remotely. B0 scales the input to at most 3000 pixels in a
 * temp file, and retouchImage sends it with the style id as multipart form data. The base64 image
 * in the reply is decoded and saved as a PNG, and B0 returns that file's URI. Errors from the call
 * are rethrown rather than turned into null.
 */
package app.ai.edit

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.q0
import app.image.BitmapUtils
import app.network.StringResources
import app.util.ResultUtils
import app.upload.ButtonHelpers
import upload.UploadDialogCompanion
import integrity.ApiService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult

/**
 * AI retouch processor for the auto light style.
 */
class RetouchProcessor(
    private val imageStorage: BitmapUtils,
    private val apiClient: ApiService,
    private val request: AutoLightRequest
) : q0(request) {
    override suspend fun B0(): Uri? = withContext(Dispatchers.IO) {
        val tempFile = BitmapUtils.getAssistantTempFile()

        // The 3000 cap is fixed here instead of being read from AppConfig as the other jobs do.
        imageStorage.copyUriToFile(request.inputUri, 3000, tempFile)

        val resultBitmap = retouchImage(tempFile, request.styleId)
        imageStorage.saveTempBitmap(resultBitmap, compressFormat = Bitmap.CompressFormat.PNG)?.also {
            resultBitmap.recycle() // Cleanup
        }?.let { Uri.fromFile(File(it)) }
    }

    /**
     * Uploads the image with a style id and decodes the retouched result.
     */
    suspend fun retouchImage(file: File, styleId: String): Bitmap {
        val imagePart = ButtonHelpers.createFilePart(file, "image")
        val styleIdPart = UploadDialogCompanion.createTextPart("style_id", styleId)

        // safeApiCall wraps the call in a CustomResult, and imageId is always sent as null.
        return when (val result = StringResources.safeApiCall {
            apiClient.retouchImage(inputImage = imagePart, imageId = null, styleId = styleIdPart)
        }) {
            is CustomResult.Error -> throw result.exception
            is CustomResult.Success -> ResultUtils.decodeBase64Bitmap(result.data.image)
        }
    }
}
