/*
 * Runs one suspending call that refreshes purchases in the plan store.
 */
package app.image

private class LoadStateTask(private val store: PlanRepository) {
    suspend fun run() {
        store.refreshPurchases()
    }
}
