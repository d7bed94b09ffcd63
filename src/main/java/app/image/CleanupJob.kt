/*
 * Runs the plan repository's clean-up only when it reports one is needed, and reports any thrown
 * error instead of rethrowing it.
 */
package app.image

import logging.ErrorLogger

class CleanupJob(private val worker: PlanRepository) {
    suspend fun run() {
        try {
            if (worker.shouldCleanUp()) {
                worker.cleanUp()
            }

        } catch (e: Throwable) {
            ErrorLogger.shared.report(e)
        }
    }
}
