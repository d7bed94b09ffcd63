/*
 * Passes the view model's planState through k1_2.t and collects the result into a
 * PremiumPlanCollector created with argument 0.
 */
package app.premium

import app.flow.ops.k1_2
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

class PlanFlowCollector(private val activity: PremiumPlanActivity) {
    suspend fun run() {
        val flow = k1_2.t(activity.viewModel.planState)
        val collector = PremiumPlanCollector(activity, 0)
        flow.collect(collector)
    }
}
