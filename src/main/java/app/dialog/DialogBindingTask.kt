package app.dialog

import app.ui.popup.DefaultLoading

/**
 * Shows the dialog view model's state in the service tier dialog: while the view model is still
 * loading (its popup state is the default loading one) neither option can be chosen.
 */
class DialogBindingTask(
    private val dialog: ServiceTierDialog,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        val enabled = state !is DefaultLoading
        dialog.binding.value.btnFirstOption.isEnabled = enabled
        dialog.binding.value.btnSecondOption.isEnabled = enabled
    }
}
