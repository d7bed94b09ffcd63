package app.editor.callbacks

import app.ui.callbacks.TextBitmapRenderer
import app.ui.callbacks.buildShadow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders the shadow of [layerView] from the outline view's bitmap, or from the layer bitmap when the outline view has none.
 */
class ApplyShadowCoroutine(private val layerView: LayerWrapper) {

  suspend fun apply() {
    val src = layerView.outlineView.bitmap ?: layerView.bitmap
    val shadow = layerView.shadow
    val dst = withContext(Dispatchers.Default) { TextBitmapRenderer.buildShadow(shadow, src) }

    layerView.shadowView.setImageBitmap(dst)
    layerView.updateShadowTransform(layerView.transformInfo)
  }
}
