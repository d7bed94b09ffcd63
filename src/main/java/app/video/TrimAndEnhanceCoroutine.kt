/*
 * Trims the selected video and opens the enhancer screen with an EnhanceVideoTask built from the
 * trimmed file path and the chosen quality value. If trimming returns null, it returns before
 * hiding loading or launching anything.
 */
package app.video

import kotlinx.coroutines.CoroutineScope
import navigation.VideoEnhancerIntents as EnhancerIntents
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity

class TrimAndEnhanceCoroutine(val activity: VideoEnhancerEditorActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val trimVideo = this.activity.binding.videoTrimmerView.trimVideo()
            ?: return
        val intent =
            EnhancerIntents.createEnhanceVideoIntent(
                this.activity,
                EnhanceVideoTask(
                    originPath = trimVideo.path,
                    quality = this.activity.binding.qualityView.currentQuality.value
                )
            )
        // Loading is hidden only after the intent is built, right before the launch.
        this.activity.viewModel.hideLoading()
        this.activity.imagePickerLauncher.launch(intent)
    }
}
