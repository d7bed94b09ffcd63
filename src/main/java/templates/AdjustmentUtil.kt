package templates

import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/** Template helpers of the main editor, written from their caller (MainEditorActivity.openLayerEditor). */
object AdjustmentUtil {
    /**
     * The background the layer editor opens [template] with for the photo of [removed]: the
     * template's own background, else the original photo filling the template.
     */
    @JvmStatic
    fun buildBackground(removed: RemovedImageData, template: Template): Background =
        template.background ?: Background(
            image = Image(
                path = removed.originUri.toString(),
                width = template.aspectRatio.width.toFloat(),
                height = template.aspectRatio.height.toFloat(),
            ),
        )
}
