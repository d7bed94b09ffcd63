package app.editor.action

import android.content.Intent
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity

suspend fun ResizeBackgroundCoroutine(activity: LayerEditorActivity) {
    val backgroundBitmp =
        activity.preview.layerContainerView.renderBitmap()
    activity.viewModel.savePreviewBitmap(
        backgroundBitmp
    )?.let { backgroundUri ->
        val data = ResizeActivity.ResizeData(
            activity.aspectRatio,
            activity.layerController.backgroundItem.copy(
                transformInfo = activity.scaleTransformInfo(
                    activity.preview.backgroundTransformInfo
                )
            ),
            backgroundUri
        )
        val intent =
            Intent(activity, ResizeActivity::class.java).putExtra("data", data)
        activity.resizeLauncher.launch(intent)
    }
}
