package app.editor.action

import android.net.Uri
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

suspend fun LayerEditorActivity.SetBackgroundImageTask(uri: Uri) {
    viewModel.showLoading(false)
    val backgroundUri = viewModel.resolveUploadUri(uri) ?: return
    val oldTransform = scaleTransformInfo(preview.backgroundTransformInfo)
    applyLayerUpdate(
        layerController.backgroundItem.copy(transformInfo = oldTransform),
        layerController.backgroundItem.copy(
            uriModel = backgroundUri, templateUri = null,
            transformInfo = LayerTransformInfo()
        ), true, true
    )
    viewModel.hideLoading()
}
