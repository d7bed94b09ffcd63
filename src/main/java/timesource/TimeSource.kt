package timesource

import app.kronos.config.SdkHelper
import clock.KronosClock

/** NTP time for the token expiry checks and the daily save counter. */
class TimeSource(val source: KronosClock, @Suppress("UNUSED_PARAMETER") sdkHelper: SdkHelper) {
    /** The same clock, as the save counter names it. */
    val saveTracker: KronosClock
        get() = source

    /** NTP time now, or null while no sync has succeeded. */
    val lastRequestTimestamp: Long?
        get() = source.getCurrentNtpTimeMs()

    fun lastSavedMillis(): Long? = source.getCurrentNtpTimeMs()

    fun readTimeoutMillis(): Long? = source.getCurrentNtpTimeMs()
}
