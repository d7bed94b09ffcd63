/*
 * Coroutine body that passes the dialog's viewModel.uiState and a DialogBindingTask for the same
 * dialog to k1_2.h.
 */
package app.dialog

import jq.k1_2
import kotlinx.coroutines.CoroutineScope

class ServiceStateCollector(
    internal val dialog: ServiceTierDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        k1_2.h(dialog.viewModel.uiState, DialogBindingTask(dialog))
    }
}
