package app.video

import app.async.AppUtils
import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

/**
 * After one second, reports an error unless the view model's job is still active.
 */
internal class DelayedSessionCheck(private val activity: VideoEnhancerActivity) {
    suspend fun run() {
        delay(1000L)
        val vm = activity.viewModel
        val isActive = AppUtils.booleanOrFalse(vm.enhanceJob?.isActive)
        if (!isActive) {
            activity.viewModel.reportError()
        }

    }
}
