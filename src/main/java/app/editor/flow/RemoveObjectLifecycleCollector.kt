/*
 * Runs LaunchTasksLambda each time the activity reaches CREATED, cancelling it when the lifecycle
 * drops below that state.
 */
package app.editor.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

class RemoveObjectLifecycleCollector(private val activity: RemoveObjectActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            LaunchTasksLambda(activity).run()
        }
    }
}
