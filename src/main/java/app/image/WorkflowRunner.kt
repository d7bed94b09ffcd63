package app.image

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkflowRunner(private val manager: EnhanceManager) {
    suspend fun run(scope: CoroutineScope) {
        val job =
            scope.launch { LaunchWorkerTask(manager).run() }

        job.join()

        withContext(gq.r0.c, DialogClickListener(manager))
    }
}
