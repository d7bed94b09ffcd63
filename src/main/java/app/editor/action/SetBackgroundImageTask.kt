/*
 * Replaces the canvas background with an image behind a loading dialog. The previous background,
 * with its normalized current transform, is passed as the old state of the change.
 */
package app.editor.action

import android.net.Uri
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

suspend fun LayerEditorActivity.SetBackgroundImageTask(uri: Uri) {
    showLoadingDialogWithoutTitle()
    // The dialog is dismissed on both exits, including when the URI can't be resolved.
    val backgroundUri = viewModel.resolveUploadUri(uri) ?: run {
        dismissLoadingDialog()
        return
    }
    val oldTransform = normalizeLayer(previewView().getBackgroundTransformInfo())
    // The new background clears any solid color and starts from a default transform.
    applyLayerChange(
        layerController().backgroundItem.copy(transformInfo = oldTransform),
        layerController().backgroundItem.copy(
            uri = backgroundUri, color = null,
            transformInfo = LayerTransformInfo()
        ), true, true
    )
    dismissLoadingDialog()
}
