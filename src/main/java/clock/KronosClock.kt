package clock

import app.kronos.config.SdkHelper
import com.lyft.kronos.ClockFactory
import com.lyft.kronos.KronosClock as NtpClock
import storage.TimeStorage
import timestore.TimeStoreAdapter

/**
 * The app's NTP-corrected clock (Kronos): syncs with [ntpHosts], keeps the answer in
 * [timeStoreAdapter] and falls back to the device clock [timeStorage] until a sync succeeds.
 */
class KronosClock(
    timeStorage: TimeStorage,
    @Suppress("UNUSED_PARAMETER") sdkHelper: SdkHelper,
    timeStoreAdapter: TimeStoreAdapter,
    ntpHosts: List<String>,
    requestTimeoutMs: Long,
    minWaitTimeMs: Long,
    cacheExpirationMs: Long,
    maxResponseTimeMs: Long,
) : NtpClock by ClockFactory.createKronosClock(
    timeStorage, timeStoreAdapter, null, ntpHosts, requestTimeoutMs, minWaitTimeMs,
    cacheExpirationMs, maxResponseTimeMs,
) {
    /** Syncs with the NTP hosts now; false when none answered. */
    fun refresh(): Boolean = sync()

    /** Syncs before a save is counted, so the save's day comes from NTP time. */
    fun countSave(): Boolean = sync()
}
