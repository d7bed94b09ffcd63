/*
 * Runs one suspending call that connects the plan store's client.
 */
package app.image

private class ResetStateTask(private val store: PlanRepository) {
    suspend fun run() {
        store.connectClient()
    }
}
