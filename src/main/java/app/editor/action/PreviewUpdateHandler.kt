package app.editor.action

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import qualedor.RestorationUiModel
import kotlinx.coroutines.launch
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
                binding.proPresetMenuLayout.isVisible = visible
                binding.editorView.setTemplateClickable(!visible)
            }

            // 1: Restoration UI model updated (RestorationFragment)
            else -> {
                val model = p0 as RestorationUiModel
                val fragment = activity as qualedor.RestorationFragment
                val previewPath = model.editBitmapFilePath
                if (previewPath != null) {
                    val slider = fragment.sliderHolder ?: throw IllegalArgumentException("Required value was null.")
                    slider.target.setPlaceholder(previewPath)
                    val slider2 = fragment.sliderHolder ?: throw IllegalArgumentException("Required value was null.")
                    slider2.target.setBeforeImage(previewPath)
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.restorationPreview(previewPath)
                    }
                }
                model.outputFilePath?.let { outputPath ->
                    val slider = fragment.sliderHolder ?: throw IllegalArgumentException("Required value was null.")
                    slider.target.showImage(outputPath, useTransition = true)
                }
            }
        }
    }
}
