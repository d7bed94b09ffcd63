/*
 * Extracts a frame from the task's original video on the IO dispatcher and sets it as the video
 * slider's placeholder.
 */
package app.video

import android.net.Uri
import media.LoadVideoFrame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

/**
 * Loads a frame of the task's original video and shows it as the slider placeholder.
 */
internal class LoadPlaceholderBitmap(
    private val task: EnhanceVideoTask,
    private val activity: VideoEnhancerActivity,
) {
    suspend fun run() {
        // Without an originPath, nothing is loaded and the slider keeps its current placeholder.
        val path = task.originPath ?: return
        val uri = Uri.parse(path) ?: return
        val bmp = withContext(Dispatchers.IO, LoadVideoFrame(activity, uri, null) as suspend kotlinx.coroutines.CoroutineScope.() -> android.graphics.Bitmap?)
        // A null frame leaves the placeholder unchanged. withContext resumes on the caller's
        // context, so the view is set there.
        bmp?.let {
            activity.binding.videoSlider.setPlaceholder(it)
        }
    }
}
