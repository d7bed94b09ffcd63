/*
 * After a 100 ms pause, recenters the layer from the given transform and shows its hint only when
 * the layer is enabled and not selected.
 */
package app.editor.callbacks

import android.view.View
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo

class RefreshTransformCoroutine(
    private val layerView: LayerWrapper,
    private val transformInfo: LayerTransformInfo,
) {

    suspend fun refresh() {
        delay(100)
        layerView.updateCenter(transformInfo)
        layerView.binding.hintView.visibility =
            if (!layerView.isEnabled || layerView.isSelected) View.GONE
            else View.VISIBLE
    }
}
