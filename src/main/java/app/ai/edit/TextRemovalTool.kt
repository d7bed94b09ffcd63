package app.ai.edit

import app.image.BitmapUtils
import app.image.MaskProcessor
import java.io.File
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult

internal class TextRemovalTool(
    private val inpainter: MaskProcessor,
    private val processor: BitmapUtils,
    workRequest: RemoveText
) : androidx.core.app.q0(workRequest) {

    override suspend fun B0(): Any? {
        return withContext(gq.r0.c) {
            val file = processor.uriToFile((request as RemoveText).inputUri)
            val (imageUrl, maskUrl) = removeTextFromFile(file)
            fetchResultUrl(imageUrl, maskUrl)
        }
    }

    // Returns the uploaded image url and the detected text mask url.
    private suspend fun removeTextFromFile(file: File): Pair<String, String> {

        return when (
            val result = inpainter.detectText(file)
        ) {
            is CustomResult.Success -> {
                Pair(
                    result.data.url,
                    result.data.text ?: ""
                )
            }

            is CustomResult.Error -> throw result.exception
        }
    }

    private suspend fun fetchResultUrl(
        imageUrl: String,
        maskUrl: String
    ): String? = when (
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
        is CustomResult.Success -> result.data.outputUrl
        is CustomResult.Error -> throw result.exception
    }
}
