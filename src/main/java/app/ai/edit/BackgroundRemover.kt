/*
 * Removes an image background through the remote service and turns the response into a bitmap. B0
 * runs RemoveBackgroundJob on r0.c, and that job calls back into fetchMaskBitmap, which uploads
 * the file through ImageUploadJob.
 */
package app.ai.edit

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.q0
import app.util.ResultUtils
import app.image.BitmapProcessor
import app.image.BitmapUtils
import app.network.StringResources
import gq.r0
import app.upload.ButtonHelpers
import integrity.ApiService
import java.io.File
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.RemoveBackgroundResponse

class BackgroundRemover(
    val processor: BitmapProcessor,
    val api: ApiService,
    val imageUtils: BitmapUtils,
    task: RemoveBgRequest
) : q0(task) {

    override suspend fun B0(): Uri? {
        return withContext(r0.c, RemoveBackgroundJob(this))
    }

    suspend fun fetchMaskBitmap(inputFile: File): Bitmap? {
        val imagePart = ButtonHelpers.toImagePart(inputFile, "input_image")
        val uploadJob = ImageUploadJob(this, imagePart)
        // safeApiCall yields either Success or Error, which the when below handles case by case.
        val originalResult = StringResources.safeApiCall(uploadJob)

        return when (originalResult) {
            is CustomResult.Success -> {
                // The service returns the image as an encoded string
                val base64Image = (originalResult.data as RemoveBackgroundResponse).outputImage
                if (base64Image != null) ResultUtils.base64ToBitmap(base64Image) else null
            }
            is CustomResult.Error -> throw originalResult.exception
        }
    }
}
