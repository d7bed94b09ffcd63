/*
 * Runs the hair-style job for a HairStyleTool: resizes the HairAiRequest input into the assistant
 * temp file, has transformHair apply the styleId to it, and saves the returned bitmap, yielding
 * its file Uri or null when the transform or save yields nothing.
 */
package app.ai.edit

import android.net.Uri
import app.image.AppConfig
import java.io.File

internal class LoadAndSaveBitmapContinuation
    (
    private val parent: HairStyleTool
) {
  suspend operator fun invoke(): Uri? {
    // A configured maxSize of zero or below falls back to 1280.
    val compressSize = AppConfig.getImageSizeConfig().maxSize.toInt().takeIf { it > 0 } ?: 1280
    val assistantTempFile = parent.processor.getAssistantTempFile()
    parent.processor.resizeAndSaveUri((parent.a as HairAiRequest).inputUri, compressSize, assistantTempFile)
    return parent.transformHair((parent.a as HairAiRequest).styleId, assistantTempFile)?.let { safeBitmap ->
      parent.processor.saveTempBitmapAsUri(safeBitmap)?.let { newUri ->
        safeBitmap.recycle()
        val resultData = Uri.fromFile(File(newUri))
        resultData
      }
    }
  }
}
