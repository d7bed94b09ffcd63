package templates

import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * Template helpers of the main editor and the templates' photo picker, written from their callers
 * (MainEditorActivity.openLayerEditor, the picker's removed-background result, RootModal).
 */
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

    /**
     * The layers the layer editor opens [template] with for the cut-out of [removed]: the cut-out in
     * place of each replaceable layer (fitted to the template), the others as they are.
     */
    @JvmStatic
    fun applyRemovedImage(removed: RemovedImageData, template: Template): List<Concept> =
        template.concepts.map { if (it.isReplaceable == true) removed.toConcept(template.aspectRatio) else it }
}
