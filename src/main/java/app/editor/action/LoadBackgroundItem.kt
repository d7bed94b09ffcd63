/*
 * Builds the editor's background item from a template and applies it to the preview. A template
 * without a background falls back to a default Background. The placement comes from the template
 * only when it gives both an image and a position; otherwise a default transform is used. The
 * image's origin path is parsed into a uri and resolved through the view model before the item is
 * applied on the main thread.
 */
package app.editor.action

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem

class LoadBackgroundItem(
    private val template: Template,
    private val activity: LayerEditorActivity
) {
    suspend operator fun invoke() {
        val background = template.background ?: Background()
        val aspectRatio = activity.aspectRatio
        // The item is bound to the preview's background view, so its layer id is that view's id.
        val targetViewId = activity.previewView().layerContainerView.backgroundView.id
        val defaultLabel = activity.getString(R.string.common_background)
        val info = background.image.let { image ->
            val position = background.position
            if (image != null && position != null) {
                // The width used for the aspect comes from the activity's current aspect ratio,
                // not from the template.
                LayerTransformInfo(
                    rotation = position.getRotation360(), scaleX = position
                        .getSclX(),
                    scaleY = position.getSclY(),
                    centerX = position.center.x,
                    centerY = position.center.y,
                    imageWidth = image.width.toInt(),
                    aspectWidth = aspectRatio.width,
                    imageHeight = image.height.toInt()
                )
            } else {
                LayerTransformInfo()
            }
        }
        val color = background.color
        val image = background.image

        val item = EditorMenuBackgroundItem(
            color = color,
            uri = image?.getOriginPath()?.let { Uri.parse(it) },
            title = background.label ?: defaultLabel,
            layerId = targetViewId,
            transformInfo = info,
            generationStyleId = background.generationStyleId
        ).let { item ->
            item.copy(uri = item.uri?.let { activity.viewModel.resolveUploadUri(it) })
        }
        // Applying reads the preview view and changes layers, so it is switched to the main
        // thread.
        withContext(Dispatchers.Main) {
            ApplyBackgroundItem(activity, item).invoke()
        }
    }
}
