/*
 * Routes flow values to the activity's popups. Kind 0 treats each value as an error marker for
 * handleErrorState, and any other kind treats it as a LoadingState that shows or dismisses the
 * loading dialog.
 */
package app.remove.viewmodel

import app.ui.popup.CancelableLoading
import app.ui.popup.DefaultLoading
import app.ui.popup.LoadingState
import app.ui.popup.PopupContentMarker
import app.ui.popup.ProgressLoading
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val owner: BaseActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> owner.handleErrorState(value as PopupContentMarker)
            else -> {
                val state = value as LoadingState
                // Cases are checked in order; a LoadingState that matches none of them leaves the
                // dialog as it is.
                when {
                    // The cancelable dialog is shown with an empty message.
                    state is CancelableLoading -> owner.showLoadingDialogWithCancel("", state.cancelable)
                    state == DefaultLoading.instance -> owner.dismissLoadingDialog()
                    // The title comes from the string resource named by messageRes.
                    state is ProgressLoading -> owner.showLoadingDialogWithTitle(owner.getString(state.messageRes))
                }
            }
        }
    }
}
