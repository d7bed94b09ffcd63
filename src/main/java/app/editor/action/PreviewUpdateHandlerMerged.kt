/*
 * Pushes a restoration UI model into its fragment's before/after slider. An edit bitmap path
 * becomes the slider's placeholder and before image, and starts a preview render. An output path
 * is then shown with a transition. p1 is ignored.
 */
package app.editor.action

import androidx.lifecycle.lifecycleScope
import qualedor.RestorationUiModel
import kotlinx.coroutines.launch

// The kind of PreviewUpdateHandler (a shrunk merge) that no caller in the build uses, moved here word for word.
internal class PreviewUpdateHandlerMerged(
    private val actionType: Int,
    private val activity: Any
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p0: Any?, p1: Any?) {
        // With only an else branch, every actionType takes this path.
        when (actionType) {
            // 1: Restoration UI model updated (RestorationFragment)
            else -> {
                val model = p0 as RestorationUiModel
                val fragment = activity as qualedor.RestorationFragment
                val previewPath = model.editBitmapFilePath
                if (previewPath != null) {
                    // A missing slider holder throws here rather than skipping the update.
                    val slider = fragment.sliderHolder ?: throw IllegalArgumentException("Required value was null.")
                    slider.target.setPlaceholder(previewPath)
                    val slider2 = fragment.sliderHolder ?: throw IllegalArgumentException("Required value was null.")
                    slider2.target.setBeforeImage(previewPath)
                    // The view lifecycle scope cancels the render if the fragment's view is
                    // destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.restorationPreview(previewPath)
                    }
                }
                // This runs whether or not a preview path was set, so one model can update both
                // images.
                model.outputFilePath?.let { outputPath ->
                    val slider = fragment.sliderHolder ?: throw IllegalArgumentException("Required value was null.")
                    slider.target.showImage(outputPath, useTransition = true)
                }
            }
        }
    }
}
