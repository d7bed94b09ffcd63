/*
 * Uploads an image file to the restore endpoint and decodes the base64 output image into a Bitmap.
 * B0 runs an AutoLightImageJob built around this restorer on the IO dispatcher.
 */
package app.ai.edit

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.q0
import app.image.BitmapUtils
import app.network.StringResources
import app.upload.ButtonHelpers
import app.util.ResultUtils
import integrity.ApiService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult

class ImageRestorer(
    val storage: BitmapUtils,
    val remoteApi: ApiService,
    params: Restoration,
) : q0(params) {

    suspend fun restoreImage(imageFile: File): Bitmap? {
        val inputImagePart = ButtonHelpers.createFilePart(imageFile, "input_image")
        val result = StringResources.safeApiCall {
            remoteApi.restoreImage(inputImagePart)
        }
        // A success without an output image gives null, while an error rethrows its wrapped
        // exception, so callers must handle both.
        return when (result) {
            is CustomResult.Success -> {
                val response = result.data
                response.outputImage?.image?.let { bytes ->
                    ResultUtils.decodeBase64(bytes)
                }
            }
            is CustomResult.Error -> throw result.exception
        }
    }

    /**
     * The job runs on Dispatchers.IO, so the caller's thread does not block while it works.
     */
    override suspend fun B0(): Uri? = withContext(Dispatchers.IO) {
        AutoLightImageJob(
            this@ImageRestorer
        ).run()
    }
}
