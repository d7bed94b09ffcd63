package app.remove.viewmodel

import android.net.Uri
import android.view.View
import images.DimensionUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Decodes [uri] to a Bitmap and applies it to the watermark container.
 */
class UriBitmapLoadJob(
  private val host: BaseActivity ,
  private val uri: Uri ,
  private val view: View
) : suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    val bitmap = DimensionUtils.loadBitmap(host , uri) ?: return
    val container = host.findWatermarkContainer() ?: return
    com.bumptech.glide.c_2.t(container , view , bitmap)
  }

}
