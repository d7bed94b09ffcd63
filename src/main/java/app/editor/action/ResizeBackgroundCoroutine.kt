/*
 * Prepares the resize screen and opens it through `resizeLauncher`. It renders the whole preview,
 * saves it as a temporary PNG, and bundles that uri with the aspect ratio and the background item
 * into ResizeData. If saving returns null, the screen is not opened.
 */
package app.editor.action

import android.content.Intent
import android.graphics.Bitmap
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity

suspend fun ResizeBackgroundCoroutine(activity: LayerEditorActivity) {
    val backgroundBitmp =
        activity.previewView().layerContainerView.renderPreview()
    // PNG is lossless and keeps transparency in the rendered preview.
    activity.viewModel.bitmapUtils.saveTempBitmapAsUri(
        backgroundBitmp, compressFormat = Bitmap.CompressFormat.PNG
    )?.let { backgroundUri ->
        val data = ResizeActivity.ResizeData(
            activity.aspectRatio,
            activity.layerController().backgroundItem.copy(
                transformInfo = activity.normalizeLayer(
                    activity.previewView().getBackgroundTransformInfo()
                )
            ),
            backgroundUri
        )
        val intent =
            Intent(activity, ResizeActivity::class.java).putExtra("data", data)
        activity.resizeLauncher.launch(intent)
    }
}
