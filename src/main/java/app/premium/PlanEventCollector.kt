/*
 * Collects the activity view model's events into a PremiumPlanCollector created with argument 1,
 * suspending while collection lasts.
 */
package app.premium

import ixvelio.app.remove.screen.premium.PremiumPlanActivity

class PlanEventCollector(private val activity: PremiumPlanActivity) {
    suspend fun run() {
        val events = activity.viewModel.events
        val collector = PremiumPlanCollector(activity, 1)
        events.collect(collector)
    }
}
