/*
 * Routes results coming back to the video enhancer activity. An activity result runs the
 * activity's stored pending request and then clears it. A fragment result either closes the
 * activity or, for any nonzero index, pushes the returned task into the view model and starts the
 * download once that task is complete.
 */
package app.video

import android.app.Activity.RESULT_OK
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

/**
 * Callbacks for the enhance result screen:
 * - [ActivityResultCallback]: runs the pending request on RESULT_OK
 * - [FragmentResultListener]: closes the screen (index 0) or applies a returned task
 */
internal class EnhanceResultListener(
    private val switchIndex: Int,
    private val activity: VideoEnhancerActivity,
) : ActivityResultCallback<ActivityResult>,
    FragmentResultListener {
    override fun onActivityResult(result: ActivityResult) {

        // Any result code other than RESULT_OK leaves pendingRequest in place, so it can still run
        // after a later successful result.
        if (result.resultCode != RESULT_OK) return
        activity.pendingRequest?.invoke()
        // Clearing after the call keeps a second OK result from repeating the same request.
        activity.pendingRequest = null

    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (switchIndex) {
            0 -> {

                activity.finish()

            }

            else -> {

                // A missing "data" entry yields null, and the elvis return below then skips both
                // the update and the download.
                val task = bundle.getParcelable<EnhanceVideoTask>("data")
                activity.viewModel.updateTask(task ?: return)
                // The download starts only for a completed task; otherwise the view model just
                // holds the updated task.
                if (task.isCompleted) {
                    activity.viewModel.downloadEnhancedVideo()
                }

            }
        }
    }
}
