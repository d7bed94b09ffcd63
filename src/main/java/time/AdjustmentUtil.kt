package time

import java.util.Calendar

object AdjustmentUtil {
    /** The last millisecond of the day of [timeMillis] (today by default), in millis. */
    fun Calendar.endOfDay(timeMillis: Long = System.currentTimeMillis()): Long {
        timeInMillis = timeMillis
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
        return timeInMillis
    }
}
