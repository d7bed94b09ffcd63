package storage

import android.os.SystemClock
import app.kronos.config.SdkHelper
import clock.TimeCache
import com.lyft.kronos.Clock

/**
 * The device clock the Kronos clock measures NTP answers against: wall time from [sdkHelper],
 * elapsed time since boot from the system.
 */
class TimeStorage(
    private val sdkHelper: SdkHelper,
    @Suppress("UNUSED_PARAMETER") firstCache: TimeCache,
    @Suppress("UNUSED_PARAMETER") secondCache: TimeCache,
) : Clock {
    override fun getCurrentTimeMs(): Long = sdkHelper.currentTimeMillis()

    override fun getElapsedTimeMs(): Long = SystemClock.elapsedRealtime()
}
