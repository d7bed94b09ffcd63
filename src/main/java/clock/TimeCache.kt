package clock

import com.lyft.kronos.SyncResponseCache

/** An NTP sync answer held in memory for the running process. */
class TimeCache : SyncResponseCache {
    override var currentTime: Long = 0L
    override var elapsedTime: Long = 0L
    override var currentOffset: Long = 0L

    override fun clear() {
        currentTime = 0L
        elapsedTime = 0L
        currentOffset = 0L
    }
}
