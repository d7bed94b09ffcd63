/*
 * Handles single-value updates for the video enhancer screen. The branch is fixed by the index
 * given at construction, and each branch casts the value to the type it expects, so a value of
 * another type makes the cast throw. One branch handles a saved-file result that disables saving
 * and runs a follow-up action. One handles a task update that reveals the compare view and loads
 * both videos. One takes a counter that sets the save button's state, one takes a boolean that
 * schedules a delayed check or turns the watermark off, and the last handles a back click.
 */
package app.video

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.remove.dispatch.ActionRunner
import app.async.AppUtils
import app.editor.ui.SaveState as EditorButtonState
import app.remove.viewmodel.EditorViewModel
import app.slider.ResultOption
import kotlinx.coroutines.launch
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

/**
 * Single-argument callbacks of the video enhancer screen, selected by [switchIndex]:
 * 0 saved image result, 1 task update, 2 counter, 3 session flag, else back click.
 */
internal class EnhanceScreenCallback(
    private val activity: VideoEnhancerActivity,
    private val switchIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (switchIndex) {
            0 -> {

                // A null result or a null savedUri ends here and leaves the save button as it was.
                val saveResult = result as SaveImageResult? ?: return
                val target = saveResult.savedUri ?: return
                // Within this class, only branch 1 turns the button back on.
                activity.binding.saveButton.isEnabled = false
                AppUtils.launchWithLifecycleOwner(
                    activity,
                    { ActionRunner(23, activity, target)() }
                )

            }

            1 -> {

                val task = result as EnhanceVideoTask
                // A task without an id, or one whose result video is not downloaded yet, changes
                // nothing on screen.
                if (task.taskId.isNullOrEmpty()) return
                val showCompare = task.isResultVideoDownloaded
                if (!showCompare) return
                activity.binding.resultSelection.binding.panelOne.visibility = View.VISIBLE
                activity.binding.resultSelection.binding.panelThree.visibility = View.VISIBLE
                activity.binding.resultSelection.setSelection(ResultOption.COMPARE)
                activity.binding.saveButton.isEnabled = true
                // The id's hashCode serves as the notification id, so this cancels any
                // notification shown under that id for this task.
                val notifId = task.taskId.hashCode()
                NotificationManagerCompat.from(activity).cancel(notifId)
                activity.binding.videoSlider.loadVideos(
                    task.originPath?.toUri(),
                    task.enhancePath?.toUri(),
                )

            }

            2 -> {

                result as Int?
                activity.binding.saveButton.setCounter(result)
                // When hasFeatureAccess is true the button gets LIMIT; when it is false it gets
                // ENABLE.
                val btnState = if (EditorViewModel.hasFeatureAccess(
                        activity.viewModel,
                        "enhance_video"
                    )
                ) EditorButtonState.LIMIT else EditorButtonState.ENABLE
                activity.binding.saveButton.setState(btnState)
                activity.binding.saveButton.setCounter(result)

            }

            3 -> {

                result as Boolean
                if (result) {
                    // The launch returns at once. DelayedSessionCheck then runs in the activity's
                    // lifecycleScope and, after one second, reports an error unless the view
                    // model's enhance job is active.
                    activity.lifecycleScope.launch { DelayedSessionCheck(activity).run() }
                } else {
                    activity.viewModel.setWatermarkEnabled(false)
                }

            }

            else -> {

                result as View
                // The View is only checked by the cast and is not otherwise used.
                activity.onBackPressed()

            }
        }
    }
}
