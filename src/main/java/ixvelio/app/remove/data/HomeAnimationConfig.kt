/*
 * Describes a dated home animation parsed from JSON and checks the current clock to decide whether
 * it is active.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as JsonKeyName
import java.util.concurrent.TimeUnit

data class HomeAnimationConfig(
    @JsonKeyName(value = "start_date")
    val startDate: Long?,
    @JsonKeyName(value = "end_date")
    val endDate: Long?,
    @JsonKeyName(value = "loop")
    val loop: Boolean?,
    @JsonKeyName(value = "animation_url")
    val animationUrl: String?,
) {
    /**
     * Dates are epoch seconds; both ends count, so start 100 and end 200 enable it at now 200000
     * ms.
     */
    fun isAnimationEnabled(): Boolean {
        if (startDate != null && endDate != null) {
            val startDateInMillis = TimeUnit.SECONDS.toMillis(startDate)
            val endDateInMillis = TimeUnit.SECONDS.toMillis(endDate)
            val nowInMillis = System.currentTimeMillis()

            return startDateInMillis <= nowInMillis && nowInMillis <= endDateInMillis
        }

        // A missing date disables it.
        return false
    }
}
