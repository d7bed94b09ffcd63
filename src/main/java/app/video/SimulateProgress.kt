package app.video

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.EnhanceVideoTask
import kotlin.math.max

/**
 * Steps the shown progress up to the task's progress (capped at 99), then publishes the task.
 */
internal class SimulateProgress(
    private val owner: EnhanceVideoViewModel,
    private val task: EnhanceVideoTask,
) {
    suspend fun run() {
        var i = owner.taskState.value.progress
        val j = minOf(task.progress, 99)
        if (i < j) {
            val range = j - i
            // Whole animation takes one second per five steps, at most five seconds.
            val rawDelayMs = minOf(max(0, range) / 5 * 1_000L, 5_000L)

            val delayMs = rawDelayMs / range
            var x = i + 1
            while (x <= j) {
                owner.taskState.update { it.copy(progress = x) }
                delay(delayMs)
                x++
            }
        }
        owner.taskState.update { task }

    }
}
