package app.editor.action

import androidx.core.view.isVisible
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

/**
 * Observer/callback for preview-related UI updates. Each instance handles a specific observed value type.
 */
class PreviewUpdateHandler(
    private val actionType: Int,
    private val activity: Any
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p0: Any?, p1: Any?) {
        when (actionType) {
            // 0: Pro preset menu visibility changed
            0 -> {
                val visible = p0 as Boolean
                val binding = (activity as LayerEditorActivity).binding
                binding.optionToggle.isVisible = visible
                binding.layerPreview.setTemplateClickable(!visible)
            }
        }
    }
}
