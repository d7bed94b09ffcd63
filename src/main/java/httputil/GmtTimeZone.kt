package httputil

import java.util.concurrent.TimeUnit

/** Time helpers of the HTTP setup. */
object GmtTimeZone {
    /** [duration] in milliseconds as an Int, refusing a negative, too large or sub-millisecond one. */
    @JvmStatic
    fun checkDuration(name: String, duration: Long, unit: TimeUnit): Int {
        require(duration >= 0L) { "$name < 0" }
        val millis = unit.toMillis(duration)
        require(millis <= Int.MAX_VALUE) { "$name too large." }
        require(millis != 0L || duration <= 0L) { "$name too small." }
        return millis.toInt()
    }
}
