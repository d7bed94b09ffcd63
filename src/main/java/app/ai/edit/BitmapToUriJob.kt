/*
 * Runs a style job on the task's input image and saves the result as a temporary file URI. The
 * input is first copied into the owner's temp file, capped at a configured size, then passed to
 * runStyleJob with the task's styleId.
 */
package app.ai.edit

import android.net.Uri
import app.image.AppConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import app.ai.edit.AiArtRequest as StyleTask

class BitmapToUriJob(val owner: StyleWorker) : suspend (CoroutineScope) -> Uri? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Uri? {
        var uri: Uri? = null
        val maxDimen = AppConfig.getAnimeTransformConfig().maxDimension.toInt()
        // Fall back to 1280 when no positive limit is configured
        val deviceLimit = if (maxDimen > 0) maxDimen else 1280
        val imageFile: File = owner.imageRepository.getAssistantTempFile()
        val inputUri = (owner.a as StyleTask).inputUri
        owner.imageRepository.copyUriToFile(inputUri, deviceLimit, imageFile)
        val outputUri = (owner.a as StyleTask).styleId
        val bitmap = owner.runStyleJob(outputUri, imageFile)
        if (bitmap != null) {
            val path = owner.imageRepository.saveTempBitmap(bitmap)
            if (path != null) {
                bitmap.recycle()
                uri = Uri.fromFile(File(path))
            }
        }
        // Stays null when the job returns no bitmap or saving fails.
        return uri
    }
}
