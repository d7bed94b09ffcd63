/*
 * Marks the plan selected, waits 500 ms without blocking, then toggles loading.
 */
package app.premium

import billing.BillingPlan
import kotlinx.coroutines.delay

suspend fun planDelayedAction(
    setPlanSelectedFlag: (BillingPlan) -> Unit,
    plan: BillingPlan,
    toggleLoading: () -> Unit
) {
    setPlanSelectedFlag(plan)

    delay(500L)
    toggleLoading()
}
