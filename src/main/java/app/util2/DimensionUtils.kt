package app.util2

import android.content.res.Resources
import ixvelio.app.remove.R

/** Texts of plan periods (the save-options sheet's plan line). */
object DimensionUtils {
    /** An ISO 8601 period of the store ("P1M", "P3D", "P1Y") as words ("1 month"); empty when it is none. */
    fun formatPeriod(resources: Resources, period: String): String {
        val match = Regex("P(\\d+)([DWMY])").matchEntire(period) ?: return ""
        val count = match.groupValues[1].toInt()
        val plural = when (match.groupValues[2]) {
            "D" -> R.plurals.plan_period_days
            "W" -> R.plurals.plan_period_weeks
            "M" -> R.plurals.plan_period_months
            else -> R.plurals.plan_period_years
        }
        return resources.getQuantityString(plural, count, count)
    }
}
