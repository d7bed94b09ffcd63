/*
 * Re-fits every layer after the canvas aspect ratio changes. It pairs each layer with its current
 * transform, switches to the new ratio, derives a target size from the old ratio and the new
 * dimensions, then rewrites each transform and pushes it onto the layer's view.
 */
package app.editor.action

import android.view.View
import app.editor.callbacks.TransformableLayer
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity

fun LayerEditorActivity.ApplyResizeToLayersTask(result: ResizeActivity.ResizeResult) =
    layerItems().map {
        // Transforms are read before setAspectRatio runs, so they still describe the old canvas.
        it to transformOf(it.layerId)
    }.let { list ->
        val ratio = result.originalAspectRatio.ratio
        setAspectRatio(result.newAspectRatio)
        // Only "FILL" and "FIT" are accepted; any other type throws an IllegalStateException after
        // the aspect ratio has already changed.
        val targetSize = when (result.type) {
            "FILL" -> com.bumptech.glide.e_2.G(
                ratio, result.newAspectRatio.width,
                result.newAspectRatio.height
            )
            "FIT" -> com.bumptech.glide.e_2.F(
                ratio, result.newAspectRatio.width,
                result.newAspectRatio.height
            )
            else -> error("Illegal Resize Type: ${result.type}")
        }
        // Re-map each layer's center and scale from the old canvas onto the resized one.
        list.map {
            val (layer, currentTransform) = it
            // Offsets from the center scale by target size over new size. For example, centerX
            // 0.75 with target width 500 and new width 1000 gives 0.5 + 0.25 × 0.5 = 0.625. Layers
            // without a transform stay null.
            layer to currentTransform?.let { currentTransformValue ->
                val centerX = currentTransformValue.centerX.let { positionX ->
                    (0.5f + (positionX - 0.5f) * targetSize.width / result.newAspectRatio.width)
                }
                val centerY = currentTransformValue.centerY.let { positionY ->
                    (0.5f + (positionY - 0.5f) * targetSize.height / result.newAspectRatio.height)
                }
                // The stored aspectWidth is replaced by the new width, so a later resize starts
                // from this canvas.
                val scaleFactor = targetSize.width.toFloat() / currentTransformValue.aspectWidth
                currentTransformValue.copy(
                    centerX = centerX, centerY = centerY,
                    scaleX = currentTransformValue.scaleX * scaleFactor,
                    scaleY = currentTransformValue.scaleY * scaleFactor,
                    aspectWidth = result.newAspectRatio.width
                )
            }
        }
    }.forEach { (layer, transform) ->
        transform ?: return@forEach
        // Views that are not a TransformableLayer are skipped by the safe cast.
        previewView().layerContainerView.findViewById<View>(layer.layerId)
            .let { transformableLayer -> transformableLayer as? TransformableLayer }
            ?.setTransform(transform)
    }
