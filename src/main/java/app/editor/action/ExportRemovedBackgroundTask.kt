/*
 * Renders the layer container to a bitmap at the current aspect ratio, saves it, and hands its
 * file URI back to the caller as the activity result.
 */
package app.editor.action

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.image.saveBitmap
import java.io.File
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

suspend fun LayerEditorActivity.ExportRemovedBackgroundTask() {
    viewModel.showLoading(false)
    val imageBitmap = preview.layerContainerView.renderBitmap(aspectRatio)
    // The loading indicator stays up through this 500 ms pause and the save that follows.
    delay(500L)
    val resultUri: Uri? = viewModel.context.saveBitmap(imageBitmap)?.let { Uri.fromFile(File(it)) }
    viewModel.hideLoading()
    // If saving yields no path, no result is set and the activity stays open.
    if (resultUri != null) {
        val intent = Intent()
        intent.putExtra("uri", resultUri)
        intent.putExtra("service", "remove_background")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
