/*
 * Forwards each processing state to the session. A Success first suspends until the MappedFlow
 * over permissionPrompted emits, so that flow gates its handling.
 */
package ixvelio.app.remove.screen.picker

import app.picker.ui.MappedFlow
import kotlinx.coroutines.flow.first
import app.removebg.state.ProcessingState
import app.removebg.state.Success

class ImagePickerEventCollector(
    private val activity: ImagePickerActivity
) : suspend (ProcessingState) -> Unit {
    override suspend fun invoke(event: ProcessingState) {
        val activity = activity
        if (event is Success) {
            MappedFlow(activity.viewModel.permissionPrompted, 1).first()
        }
        activity.session.handlePickupState(event)
    }
}
