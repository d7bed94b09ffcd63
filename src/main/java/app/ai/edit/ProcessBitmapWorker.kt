package app.ai.edit

import android.graphics.Bitmap
import androidx.core.app.q0
import app.detection.ScanResult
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
    processBitmap((a as ProcessBitmapRequest).scan)
  }

  suspend fun processBitmap(scan: ScanResult): Bitmap {
    val it = scan.imagePath
    val result = masker.runDetection(
      false,
      it,
      it,
      null,
      scan.selectedObjects,
      null,
      scan.textItems,
      scan.exceptionItems,
      emptyList(),
      null,
      null,
    )
    return when (result) {
      is CustomResult.Error -> throw result.exception
      is CustomResult.Success -> {
        result.data.bitmap ?: throw Exception("Bitmap is null")
      }

      else -> throw NoWhenBranchMatchedException()
    }

  }
}
