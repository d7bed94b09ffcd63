/*
 * Removes an object through a two-call remote flow: a downscaled copy is uploaded to get a session
 * id and mask, the detection call returns an edited bitmap, and the mask blends that bitmap into
 * the full-size original. B0 fixes the order, because runDetection needs the pair from the upload.
 * The helper methods turn a CustomResult.Error into a thrown exception.
 */
package app.ai.edit

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.q0
import app.image.AppConfig
import app.image.BitmapUtils
import app.image.MaskProcessor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult

class ImageProcessor(
    private val remoteApi: MaskProcessor,
    private val imageStorage: BitmapUtils,
    private val params: RemoveWire
) : q0(params) {
    override suspend fun B0(): Uri? = withContext(Dispatchers.IO) {
        val maxDimension = AppConfig.getRemoveObjectDimension()
        val tempFile = BitmapUtils.getAssistantTempFile()

        // The upload uses this scaled temp copy, while the blend at the end uses the unscaled
        // original.
        imageStorage.copyUriToFile(params.inputUri, maxDimension, tempFile)

        // first = session id, second = wire mask
        val result = uploadImage(tempFile)

        // The session id goes in as both category arguments and the mask as the last argument; a
        // null bitmap makes B0 return null.
        val finalImage = processStyle(result.first, result.second) ?: return@withContext null

        val originalBitmap = BitmapUtils.loadImageSuspend(params.inputUri) ?: return@withContext null

        val outputBitmap = remoteApi.createMaskedBitmap(result.second, originalBitmap, finalImage)

        outputBitmap?.let { imageStorage.saveTempBitmap(it, compressFormat = Bitmap.CompressFormat.PNG) }?.let { Uri.fromFile(File(it)) }
    }

    suspend fun uploadImage(imageFile: File): Pair<String, String> {
        return when (val result = remoteApi.uploadImage(imageFile)) {
            is CustomResult.Error -> throw result.exception
            is CustomResult.Success -> Pair(result.data.sessionId, result.data.mask)
        }
    }

    suspend fun processStyle(
        category: String,
        query: String
    ): Bitmap? = when (
            val result = remoteApi.runDetection(
                false,
                category,
                category,
                null, null,
                null, emptyList(),
                emptyList(), emptyList(), null,
                query
            )
        ) {
            is CustomResult.Error -> throw result.exception
            is CustomResult.Success -> result.data.bitmap
        }
}
