/*
 * Runs a PlanButtonUpdater for each UiState from the sheet's view model, through k1_2.h.
 */
package app.premium

import app.flow.ops.k1_2

class PlanStateCollector(private val fragment: PremiumBottomSheet2) {
    suspend fun run() {
        val stateFlow = fragment.viewModel.uiState
        k1_2.h(stateFlow) { state: UiState -> PlanButtonUpdater(state, fragment).run() }
    }
}
