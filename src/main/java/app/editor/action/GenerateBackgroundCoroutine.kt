/*
 * Generates a new background from the first replaceable image layer. It renders that layer, passes
 * it with the chosen style to the shared view model's upload, and sets the returned image as the
 * background. If no image layer is replaceable, nothing happens, and the generating indicator is
 * never shown.
 */
package app.editor.action

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

suspend fun GenerateBackgroundCoroutine(
    activity: LayerEditorActivity,
    backgroundItem: EditorMenuBackgroundItem
) {
    // Layers that are not image items are skipped; the first replaceable one in `items` order is
    // used.
    activity.layerController().items.mapNotNull { it as? EditorMenuImageItem }
        .firstOrNull { it.isReplaceable }?.let { imageLayer ->
            activity.viewModel.setWatermarkEnabled(false)
            activity.binding.backgroundSubMenu.setGeneratingBackground(true)
            activity.previewView().layerContainerView
                .renderLayer(
                    imageLayer.layerId,
                    activity.aspectRatio
                ).let { sourceImage ->
                    activity.sharedViewModel
                        .uploadAndCreateImage(
                            backgroundItem.generationStyleId
                                ?: "",
                            activity.template.aspectRatio,
                            sourceImage
                        )
                }?.let {
                    activity.replaceBackground(it)
                } ?: activity.viewModel.reportError()
            activity.binding.backgroundSubMenu.setGeneratingBackground(false)
        }
}
