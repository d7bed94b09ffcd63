/*
 * Turns a RemoveObject input into a processed PNG through MaskProcessor in two steps. scanImage on
 * a temp copy of the input yields a session id, suggested object ids and detected objects, and
 * processBitmap hands these to runDetection to obtain the output bitmap. The bitmap is saved and
 * its file Uri returned; an error from either step is rethrown.
 */
package app.ai.edit

import android.graphics.Bitmap
import androidx.core.app.q0
import android.net.Uri
import app.image.AppConfig
import app.image.ObjectScan as ScanResult
import app.image.BitmapUtils
import app.image.MaskProcessor
import java.lang.Exception
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult

internal class ProcessBitmapWorker
    (
    private val masker: MaskProcessor,
    private val imageUtils: BitmapUtils,
    request: RemoveObject
) : q0(request) {

  override suspend fun B0(): Any? = withContext(Dispatchers.IO) {
    val file = imageUtils.getAssistantTempFile()
    imageUtils.copyUriToFile((a as RemoveObject).inputUri, AppConfig.getRemoveObjectDimension(), file)
    val scan = when (val found = masker.scanImage(file)) {
      is CustomResult.Error -> throw found.exception
      is CustomResult.Success -> found.data
    }
    val bitmap = processBitmap(scan)
    // PNG keeps the result lossless; a failed save yields null instead of a Uri.
    imageUtils.saveTempBitmap(bitmap, compressFormat = Bitmap.CompressFormat.PNG)?.let { Uri.fromFile(java.io.File(it)) }
  }

  suspend fun processBitmap(scan: ScanResult): Bitmap {
    val it = scan.sessionId
    // The session id fills both the second and third arguments; the suggested ids and detected
    // objects come straight from the scan, with an empty list and nulls for the rest.
    val result = masker.runDetection(
      false,
      it,
      it,
      null,
      null,
      null,
      scan.suggestedObjectIds,
      scan.detectedObjects,
      emptyList(),
      null,
      null,
    )
    return when (result) {
      is CustomResult.Error -> throw result.exception
      is CustomResult.Success -> {
        // A success that carries no bitmap is treated as a failure.
        result.data.bitmap ?: throw Exception("Bitmap is null")
      }

      else -> throw NoWhenBranchMatchedException()
    }

  }
}
