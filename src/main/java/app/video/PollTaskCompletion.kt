package app.video

import kotlinx.coroutines.delay

/**
 * Polls the task status up to [maxAttempts] times, waiting [delayMillis] between polls,
 * until the task is completed or a poll reports success.
 */
internal class PollTaskCompletion(
    private val maxAttempts: Int,
    private val owner: EnhanceVideoViewModel,
    private val delayMillis: Long,
) {
    suspend fun run() {
        for (attempt in 0 until maxAttempts) {
            if (owner.taskState.value.isCompleted) break
            if (owner.pollStatus()) break
            delay(delayMillis)
        }
    }
}
