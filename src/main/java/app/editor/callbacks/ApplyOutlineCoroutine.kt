/*
 * Renders the layer's outline on Dispatchers.Default with a cached mask when one fits, shows it,
 * then restarts the shadow render.
 */
package app.editor.callbacks

import app.ui.callbacks.OutlineBitmapJob
import lifecycle.viewScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Renders the outline of [layerView], shows it and then restarts rendering of the shadow.
 */
class ApplyOutlineCoroutine(private val layerView: LayerWrapper) {

  suspend fun apply() {
    val src = layerView.bitmap
    val outline = layerView.outline
    val outlineSize = outline.outlineSize
    // The ascending sort makes firstOrNull pick the smallest fitting mask: with sizes 3, 5 and 9
    // and an outlineSize of 6, it picks 3.
    if (layerView.masks.size > 1) layerView.masks.sortBy { it.size }

    val mask = layerView.masks.firstOrNull { it.size <= outlineSize }
    val onCacheOutlineMask = ReceiverFunction(0, layerView)
    val dst = withContext(Dispatchers.Default) {
      OutlineBitmapJob(outline, src, mask) { onCacheOutlineMask(it) }.outlineBitmap()
    }
    layerView.outlineView.setImageBitmap(dst)
    layerView.updateOutlineTransform(layerView.transformInfo)
    // Cancelling first leaves one shadow job per layer, and that job reads the outline just set.
    layerView.shadowJob?.cancel()
    layerView.shadowJob = layerView.viewScope.launch { ApplyShadowCoroutine(layerView).apply() }
  }
}
