/*
 * Keeps a Compose int state showing a task's remaining download minutes, rewriting it once a
 * minute until it reaches zero.
 */
package app.remove.callbacks

import androidx.compose.runtime.MutableIntState as ParcelableSnapshotMutableIntState
import kotlinx.coroutines.delay
import ixvelio.app.remove.network.model.EnhanceVideoTask

class TimeLeftUpdater(
    private val task: EnhanceVideoTask, 
    private val timeLeftState: ParcelableSnapshotMutableIntState
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form VideoTaskLaunchJob launches it in (the completion is the launch's own). */
    constructor(task: EnhanceVideoTask, timeLeftState: ParcelableSnapshotMutableIntState, completion: kotlin.coroutines.Continuation<*>?) : this(task, timeLeftState)

    /**
     * The scope argument is unused; invoking simply runs the loop.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // The do-while writes at least once, so a task already at 0 still publishes 0, and the
        // loop ends after one minute's delay.
        do {
            timeLeftState.intValue = task.timeLeftToDownloadInMinute.toInt()
            delay(60_000)
        } while (timeLeftState.intValue > 0)
    }
}
