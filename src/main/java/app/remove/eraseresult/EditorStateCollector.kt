/*
 * Pushes each editor UI state onto the editor fragment. It loads the bitmap and the detected
 * object masks into the snap pad, shows or dismisses the host activity's loading dialog, navigates
 * to the result screen, and shows the onboarding tooltip. The tooltip step writes back into the
 * view model's state flow, so one emission can cause a follow-up emission.
 */
package app.remove.eraseresult

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.dialog.TooltipPopup
import app.dialog.TooltipType
import app.remove.viewmodel.BaseActivity
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelEditorFragment

class EditorStateCollector(
    private val fragment: VelvaVelEditorFragment
) {
    fun emit(state: VelvaVelEditorUiState) {
        state.bitmap?.let { fragment.requireBinding.vSnapPad.setImageBitmap(it) }
        // A non-null object list also preselects the suggested ids and makes the remove button
        // visible.
        state.detectedObjects?.let {
            fragment.requireBinding.vSnapPad.setDetectedObjects(state.detectedObjects)
            fragment.requireBinding.vSnapPad.setMaskIdsSelected(state.suggestedObjectIds, true)
            fragment.requireBinding.vRemove.visibility = View.VISIBLE
        }
        // When both flags are set, both titled calls run, with the removing title last; the dialog
        // is dismissed only when neither flag is set.
        if (state.isScanning || state.isRemoving) {
            if (state.isScanning) {
                (fragment.requireActivity() as BaseActivity)
                    .showLoadingDialogTitled(fragment.getString(R.string.loading_scanning_object_message))
            }
            if (state.isRemoving) {
                (fragment.requireActivity() as BaseActivity)
                    .showLoadingDialogTitled(fragment.getString(R.string.popup_loading_remove_objects))
            }
        } else {
            (fragment.requireActivity() as BaseActivity).dismissLoadingDialog()
        }
        if (state.navigateToResult) {
            NavHostFragment.findNavController(fragment).navigate(ToResultAction(fragment.navArgs.index))
        }
        if (state.showTooltip) {
            fragment.popupWindow = TooltipPopup.showTooltip(
                fragment.requireBinding.vRemove,
                TooltipType.SUPER_ERASE_ONBOARDING,
                48,
                {}
            )
            (fragment.viewModel.value as VelvaVelEditorViewModel).uiState.update { it.copy(showTooltip = false) }
        }
    }
}
