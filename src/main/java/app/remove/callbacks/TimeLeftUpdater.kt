package app.remove.callbacks

import androidx.compose.runtime.MutableIntState as ParcelableSnapshotMutableIntState
import kotlinx.coroutines.delay
import ixvelio.app.remove.network.model.EnhanceVideoTask

class TimeLeftUpdater(
    private val task: EnhanceVideoTask, 
    private val timeLeftState: ParcelableSnapshotMutableIntState
) {
    suspend fun run() {
        do {
            timeLeftState.intValue = task.timeLeftToDownloadInMinute.toInt()
            delay(60_000)
        } while (timeLeftState.intValue > 0)
    }
}
