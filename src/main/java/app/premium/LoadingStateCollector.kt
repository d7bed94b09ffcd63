/*
 * Feeds each Boolean from the repository's loading flow, through k1_2.h, into a
 * LoadingStateEmitter bound to the view model.
 */
package app.premium

import app.image.PlanRepository
import app.flow.ops.k1_2

class LoadingStateCollector(
    private val flow: PlanRepository,
    private val owner: PremiumViewModel,
) {
    suspend fun run() {
        val loadingFlow = flow.loading
        k1_2.h(loadingFlow) { loading: Boolean -> LoadingStateEmitter(loading, owner).run() }
    }
}
