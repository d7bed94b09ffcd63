package app.dialog

import app.ui.popup.CancelableLoading
import app.ui.popup.ProgressLoading

/**
 * Shows the dialog view model's state in the service tier dialog: while the view model shows a
 * loading (its popup state is a cancelable or progress loading) neither option can be chosen.
 */
class DialogBindingTask(
    private val dialog: ServiceTierDialog,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        val enabled = state !is CancelableLoading && state !is ProgressLoading
        dialog.binding.value.btnFirstOption.isEnabled = enabled
        dialog.binding.value.btnSecondOption.isEnabled = enabled
    }
}
