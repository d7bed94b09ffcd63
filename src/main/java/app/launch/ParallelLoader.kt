/*
 * Starts the config fetch and the purchase check concurrently in the given scope, then suspends
 * until both have finished or timed out.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ParallelLoader(private val viewModel: SplashViewModel) {
    suspend fun run(scope: CoroutineScope) {
        val configJob = scope.async { DelayedConfigFetch().run() }
        val bootstrapJob = scope.async { DelayedBootstrap(viewModel).run() }
        // join only waits for the config job, while await also rethrows any failure of the
        // bootstrap job.
        configJob.join()
        bootstrapJob.await()
    }
}
