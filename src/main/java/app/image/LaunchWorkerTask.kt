package app.image

import kotlinx.coroutines.withContext

class LaunchWorkerTask(private val manager: EnhanceManager) {
    suspend fun run() {
        withContext(gq.r0.c, EnhanceWorkerStep(manager))
    }
}
