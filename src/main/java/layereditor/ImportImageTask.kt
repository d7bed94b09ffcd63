package layereditor

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds the image at [uri] as a new image layer, written from its caller (LayerEditorActivity.importImage)
 * after the stock photo insert (AddStockPhotoLayerTask, ButtonHelpers.createStockPhotoItem): the uri is
 * resolved for the template like the other inserts, the image keeps its pixel size shrunk to fit inside
 * the template, centred. An image that can't be read adds nothing.
 */
class ImportImageTask(
    private val activity: LayerEditorActivity,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val layerUri = activity.viewModel.resolveUploadUri(uri) ?: return
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        withContext(Dispatchers.IO) {
            activity.contentResolver.openInputStream(layerUri)?.use { BitmapFactory.decodeStream(it, null, options) }
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) return
        val aspectRatio = activity.aspectRatio
        val scale = minOf(1f, aspectRatio.width.toFloat() / options.outWidth, aspectRatio.height.toFloat() / options.outHeight)
        activity.addLayer(
            EditorMenuImageItem(
                uri = layerUri,
                title = layerUri.lastPathSegment.orEmpty(),
                layerId = View.generateViewId(),
                transformInfo = LayerTransformInfo(
                    imageWidth = (options.outWidth * scale).toInt(),
                    aspectWidth = aspectRatio.width,
                    imageHeight = (options.outHeight * scale).toInt(),
                ),
            )
        )
    }
}
