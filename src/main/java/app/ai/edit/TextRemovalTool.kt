/*
 * Detects text in an image and removes it through the mask processor. B0 hands the work to
 * ProcessImageContinuation, passing this tool, inside withContext. Both helpers unwrap a
 * CustomResult: a success returns the data and an error throws its exception.
 */
package app.ai.edit

import android.graphics.Bitmap
import app.image.BitmapUtils
import app.image.MaskProcessor
import java.io.File
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult

internal class TextRemovalTool(
    val inpainter: MaskProcessor,
    val processor: BitmapUtils,
    workRequest: RemoveText
) : androidx.core.app.q0(workRequest) {

    override suspend fun B0(): Any? {
        return withContext(gq.r0.c) {
            ProcessImageContinuation(this@TextRemovalTool).invoke()
        }
    }

    // Returns the scan session id and the detected text mask.
    suspend fun removeTextFromFile(file: File): Pair<String, String> {

        return when (
            val result = inpainter.detectText(file)
        ) {
            is CustomResult.Success -> {
                Pair(
                    result.data.sessionId,
                    result.data.mask
                )
            }

            is CustomResult.Error -> throw result.exception
        }
    }

    /**
     * The image URL is passed twice along with the detected mask URL. Every other option is left
     * null or empty, and a success returns the rendered bitmap.
     */
    suspend fun fetchResultUrl(
        imageUrl: String,
        maskUrl: String
    ): Bitmap? = when (
        val result = inpainter.runDetection(
            false,
            imageUrl,
            imageUrl,
            null,
            null,
            null,
            emptyList(),
            emptyList(),
            emptyList(),
            maskUrl,
            null
        )
    ) {
        is CustomResult.Success -> result.data.bitmap
        is CustomResult.Error -> throw result.exception
    }
}
