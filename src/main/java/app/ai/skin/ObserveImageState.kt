/*
 * Collects the view model's image URI and shows each emitted value in both the GPU image view and
 * the plain preview image; collectLatest cancels unfinished handling when a newer URI arrives.
 */
package app.ai.skin

import android.net.Uri
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.customview.SnapGPUImageView
import ixvelio.app.remove.screen.aiskin.AiSkinActivity

class ObserveImageState(
    val activity: AiSkinActivity
) {

    suspend fun run() {
        activity.viewModel.uiState.collectLatest { uri: Uri? ->
            (activity.binding.gpuImageView as SnapGPUImageView).setImage(uri)
            // A null URI is passed through to both views unchanged.
            activity.binding.previewImage.setImageURI(uri)
        }
    }
}
