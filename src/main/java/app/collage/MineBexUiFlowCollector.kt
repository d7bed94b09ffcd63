/*
 * Routes view-model flow values to the activity's views, and kind decides how each value is cast
 * and where it goes. For save states, EditState opens the loading dialog. Success or error closes
 * it and then sets the overlay back to SaveIdle, which itself does nothing.
 */
package app.collage

import app.remove.viewmodel.BaseActivity
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.screen.minebex.MineBexActivity

// kind 0 updates the template list, 1 the collage canvas, anything else handles the save state
class MineBexUiFlowCollector(
        private val activity: MineBexActivity,
        private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Each branch casts without checking, so a value that doesn't match the kind
                // throws ClassCastException.
                val uiState = value as MineBexViewModel.TemplateUiState
                activity.binding.bottomMenu.getLayoutMenu().setTemplateUiState(uiState)
            }
            1 -> {
                val collageData = value as List<CollageData>
                activity.binding.collageCanvas.setCollageData(collageData)
            }
            else -> {
                val saveState = value as MineBexViewModel.SaveUiState
                when (saveState) {
                    is SaveImageError -> {
                        activity.dismissLoadingDialog()
                        activity.viewModel.setOverlay(SaveIdle)
                    }
                    SaveIdle -> {}
                    EditState -> {
                        activity.showLoadingDialogWithTitle("")
                    }
                    is SaveSuccess -> {
                        activity.dismissLoadingDialog()
                        // The dialog receives the save result, plus an EditorActionHandler of kind
                        // 0 that holds this activity and the success state.
                        BaseActivity.showSavedImageDialog(
                            activity,
                            saveState.saveImageResult,
                            EditorActionHandler(0, activity, saveState)
                        )
                        // Resets after the dialog is shown, so the next save starts from SaveIdle.
                        activity.viewModel.setOverlay(SaveIdle)
                    }
                }
            }
        }
    }
}
