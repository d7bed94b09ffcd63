package app.image

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The video enhancer's clean-up (EnhanceVideoClearWorker): the task queue is trimmed first, then
 * the files of tasks no longer stored are deleted.
 */
class WorkflowRunner(private val manager: VideoRepository, continuation: kotlin.coroutines.Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        val job =
            scope.launch { LaunchWorkerTask(manager).run() }

        job.join()

        withContext(gq.r0.c) { cleanVideoCache(manager) }
    }
}
