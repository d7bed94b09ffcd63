/*
 * Opens the video enhancer. If a stored task is still processing and passes its check, that task
 * is resumed; otherwise a fresh enhancer is opened.
 */
package app.home

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.image.VideoRepository
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

internal suspend fun openEnhanceVideoResult(activity: HomeComposeActivity) {
    // The activity's lazy storage must hold a VideoRepository, or this cast throws.
    val repository = activity.storageLazy.value as VideoRepository
    val tasks =
        withContext(Dispatchers.IO) {
            // The task list is read on the IO dispatcher, and the result comes back to the
            // caller's context before the activity starts.
            repository.dao.getAllTasks()
        }
    val task = tasks.firstOrNull { it.isProcessing && it.isValidCallCheckResult }
    if (task != null) {
        activity.startActivity(
            Intent(activity, VideoEnhancerActivity::class.java).putExtra(VideoEnhancerActivity.KEY_TASK, task)
        )
    } else {
        HomeComposeActivity.openVideoEnhancer(activity)
    }
}
