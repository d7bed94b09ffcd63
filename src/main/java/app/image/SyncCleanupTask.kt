/*
 * Calls the repository's sync once, and any exception propagates to the caller.
 */
package app.image

class SyncCleanupTask(private val worker: PlanRepository) {
    suspend fun run() {
        worker.sync()
    }
}
