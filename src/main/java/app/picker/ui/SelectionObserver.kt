package app.picker.ui

import kotlinx.coroutines.flow.first
import app.removebg.state.ProcessingState
import app.removebg.state.Success
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity

class SelectionObserver(
    private val activity: AssetPickerActivity
) : suspend (ProcessingState) -> Unit {
    override suspend fun invoke(state: ProcessingState) {
        if (state is Success) {
            val viewModel = activity.viewModel()
            // Wait for the loading flag to settle before handing over the result.
            MappedFlow(viewModel.loadingState, 1).first()
        }
        activity.pickupRouter.handlePickupState(state)
    }
}
