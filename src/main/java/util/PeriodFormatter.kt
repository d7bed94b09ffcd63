package util

import android.content.res.Resources
import app.util2.DimensionUtils

/** A store period ("P1M", "P7D") in words, as the premium sheet shows it (app.util2.DimensionUtils.formatPeriod). */
object PeriodFormatter {
    fun format(resources: Resources, period: String): String = DimensionUtils.formatPeriod(resources, period)
}
