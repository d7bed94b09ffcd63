/*
 * Runs text removal for a TextRemovalTool: copies the RemoveText input into a temp file, has
 * removeTextFromFile return a result URL and an output name, fetches that result, and combines it
 * with the original input through createMaskedBitmap before saving to a temp file. Any step
 * returning null ends with a null Uri.
 */
package app.ai.edit

import android.graphics.Bitmap
import android.net.Uri
import app.image.AppConfig
import java.io.File

internal class ProcessImageContinuation
    (
    private val parent: TextRemovalTool,

    private var sourceBitmap: Bitmap? = null,
    private var outputName: String? = null
) {
  suspend operator fun invoke(): Uri? {
    val compressSize = AppConfig.getRemoveObjectDimension()
    val assistantTempFile = parent.processor.getAssistantTempFile()
    parent.processor.copyUriToFile(
      (parent.a as RemoveText).inputUri,
      compressSize,
      assistantTempFile
    )
    val removeTextFromFile: Pair<String, String> = parent.removeTextFromFile(assistantTempFile)
    // removeTextFromFile returns the URL first and the name second; the name is kept in a field
    // because both the fetch and the masking step need it.
    outputName = removeTextFromFile.second
    val outputImageUrl: String = removeTextFromFile.first

    return parent.fetchResultUrl(outputImageUrl, outputName!!)?.let { sourceBitmap ->
      val bitmap = sourceBitmap
      this.sourceBitmap = bitmap
      // The local bitmap for masking is loaded from the original input Uri, not from the resized
      // temp copy.
      parent.processor.loadImageSuspend((parent.a as RemoveText).inputUri)?.let { localBitmap ->
        parent.inpainter.createMaskedBitmap(outputName!!, localBitmap, bitmap)?.let { resultBitmap ->
          parent.processor.saveTempBitmap(resultBitmap)?.let { newUri ->
            resultBitmap.recycle()
            Uri.fromFile(File(newUri))
          }
        }
      }
    }
  }
}
