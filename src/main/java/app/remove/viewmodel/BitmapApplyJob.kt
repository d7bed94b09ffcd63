/*
 * Waits 100 ms, then looks up the host's watermark container and, only if one exists, passes it
 * with the canvas view and bitmap to c_2.t.
 */
package app.remove.viewmodel

import android.graphics.Bitmap
import app.flow.ops.BaseCanvasView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Applies [bitmap] to the watermark container 100ms later.
 */
class BitmapApplyJob(
  private val host: BaseActivity ,
  private val config: BaseCanvasView ,
  private val bitmap: Bitmap
) : suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    delay(100L)
    val container = host.findWatermarkContainer()
    if (container != null) {
      com.bumptech.glide.c_2.t(container , config , bitmap)
    }
  }

}
