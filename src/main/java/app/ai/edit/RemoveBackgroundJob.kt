/*
 * Produces a background-removed PNG for a RemoveBgRequest. The input is copied into a temp file
 * capped at the premium or free dimension. That file is uploaded for a mask and is also decoded as
 * the source. The processor combines the two, and the result is saved.
 */
package app.ai.edit

import android.graphics.Bitmap
import android.net.Uri
import app.image.AppConfig
import app.async.AppUtils
import app.ai.edit.RemoveBgRequest as RemoveBackgroundTask
import java.io.File
import kotlinx.coroutines.CoroutineScope

class RemoveBackgroundJob(
    val owner: BackgroundRemover
) : suspend (CoroutineScope) -> Uri? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Uri? {
        var outputUri: Uri? = null
        // The premium check is made on each run, so changes in status apply to the next job.
        val maxDim = if (AppUtils.isPremium()) {
            AppConfig.getRemoveBgConfig().premiumDimension
        } else {
            AppConfig.getRemoveBgConfig().freeDimension
        }
        val imageFile: File = owner.imageUtils.getAssistantTempFile()
        val inputUri = (owner.a as RemoveBackgroundTask).inputUri
        owner.imageUtils.copyUriToFile(inputUri, maxDim, imageFile)
        // Upload errors throw out of this job, while a missing output image only yields null.
        val responseBitmap = owner.fetchMaskBitmap(imageFile)
        val sourceBitmap = owner.imageUtils.loadImageSuspend(Uri.fromFile(imageFile))
        // Without both images the original input is returned unchanged
        if (responseBitmap == null || sourceBitmap == null) return (owner.a as RemoveBackgroundTask).inputUri

        val processor = owner.processor
        // The returned bitmap holds both images combined, so it is the one saved and recycled.
        val maskBitmap = processor.applyMask(sourceBitmap, responseBitmap)
        if (maskBitmap != null) {
            // PNG keeps the transparency that JPEG would drop.
            val path = owner.imageUtils.saveTempBitmap(maskBitmap, compressFormat = Bitmap.CompressFormat.PNG)
            if (path != null) {
                maskBitmap.recycle()
                outputUri = Uri.fromFile(File(path))
            }
        }
        // Null when applyMask or saving fails, unlike the early return above, which gives back the
        // input.
        return outputUri
    }
}
