/*
 * Holds a Gson-mapped limited-deal config and decides whether the deal popup should appear and
 * whether the deal is still running. A mode of "count_down" selects a duration countdown, and any
 * other mode uses an expiry date. When a popup check returns true, it writes the current time to a
 * preference. The availability check compares against
 * AppUtils.getLimitedDealCountdownTimeMillis().
 */
package ixvelio.app.remove.data

import android.graphics.Color
import prefs.AdContext
import androidx.compose.ui.graphics.Color as x_2
import time.AdjustmentUtil.endOfDay
import app.async.AppUtils
import app.async.AppUtils.isSameDay
import com.google.gson.annotations.SerializedName as b_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class LimitedDealConfig(
    @b_2("show")
    val show: Boolean,
    @b_2("plan_id")
    val planId: String?,
    @b_2("start_from")
    val startFrom: Long?,
    @b_2("duration_in_min")
    val durationInMin: Int?,
    @b_2("expiry_date")
    val expiryDateString: String?,
    @b_2("mode")
    val mode: String,
    @b_2("display_mode")
    val showType: String?,
    @b_2("iam_background_images")
    val iamBackgroundImages: Map<String, String>?,
    @b_2("pro_page_background_images")
    val proPageBackgroundImages: Map<String, String>?,
    @b_2("bottom_banner_images")
    val bottomBannerImages: Map<String, String>?,
    @b_2("discount_percent_colors")
    val discountPercentColors: List<String>?,
    @b_2("gift_box_background_color")
    val giftBoxBackgroundColor: String?,
) {

    /**
     * The match ignores case, so "COUNT_DOWN" also selects countdown mode, and every other value
     * falls to expiry-date mode.
     */
    private val isCountdownMode
        get() = mode.equals("count_down", ignoreCase = true)

    /**
     * Converts minutes to milliseconds, so 30 gives 1,800,000; a null duration or a non-countdown
     * mode gives 0.
     */
    val durationMillis: Long
        get() = if (isCountdownMode) {
            (durationInMin ?: 0) * 60_000L
        } else {
            0L
        }
    val iamBgUrl: String?
        get() {
            // Looks up by language code such as "fr", then by "default"; the result is null if the
            // map is absent or has neither key.
            val countryCode = Locale.getDefault().language
            return iamBackgroundImages?.get(countryCode) ?: iamBackgroundImages?.get("default")
        }

    val proPageBgUrl: String?
        get() {
            val countryCode = Locale.getDefault().language
            return proPageBackgroundImages?.get(countryCode) ?: proPageBackgroundImages?.get("default")
        }

    /**
     * In countdown mode the deal is available while the time since the stored countdown stays
     * under durationMillis, so 10 of 30 minutes gives 600,000 < 1,800,000; expiry mode only checks
     * for the same day.
     */
    fun isLimitedDealAvailable(): Boolean {
        val currentTimeAtEndOfDay = System.currentTimeMillis()
        val countDownAtEndOfDay = AppUtils.getLimitedDealCountdownTimeMillis()
        return if (isCountdownMode) {
            show &&
                    currentTimeAtEndOfDay.isSameDay(countDownAtEndOfDay) &&
                    currentTimeAtEndOfDay - AppUtils.getLimitedDealCountdownTimeMillis() < durationMillis
        } else {
            show && currentTimeAtEndOfDay.isSameDay(countDownAtEndOfDay)
        }
    }

    fun shouldShowLimitedDealPopup(): Boolean {
        // A false show flag or a true ensureSynced() result ends the check before any mode logic
        // or preference write.
        if (show.not() || AppUtils.ensureSynced()) {
            return false
        }
        return if (isCountdownMode) {
            shouldShowCountdownLimitedDeal()
        } else {
            shouldShowExpiryLimitedDeal()
        }
    }

    private fun shouldShowCountdownLimitedDeal(): Boolean {
        if (durationInMin == null) return false
        if (startFrom == null) return false
        // startFrom is given in seconds
        val showDeadline = startFrom * 1000
        val nowTime = System.currentTimeMillis()
        val currentTimeAtEndOfDay = Calendar.getInstance().endOfDay()
        val countDownEndOfDay = Calendar.getInstance().endOfDay(AppUtils.getLimitedDealCountdownTimeMillis())
        // The deadline must have passed and today must differ from the stored countdown's day; a
        // true result also saves the current time.
        if (nowTime >= showDeadline && currentTimeAtEndOfDay != countDownEndOfDay) {
            // remember when the countdown started
            AppUtils.putLongPref(AdContext.appContext(), "START_LIMITED_DEAL_COUNTDOWN_TIME_MILLIS", System.currentTimeMillis())
            return true
        }
        return false
    }

    private fun shouldShowExpiryLimitedDeal(): Boolean {
        val expiryDateStr = expiryDateString ?: return false
        if (expiryDateStr.isEmpty()) return false
        val expiryDate = try {
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(expiryDateStr)
        } catch (e: Exception) {
            null
        } ?: return false
        val currentTimeAtEndOfDay = Calendar.getInstance().endOfDay()
        val expiryDateAtEndOfDay = Calendar.getInstance().endOfDay(expiryDate.time)
        val countDownEndOfDay = Calendar.getInstance().endOfDay(AppUtils.getLimitedDealCountdownTimeMillis())
        // Because it compares ends of days, the popup shows only before the expiry day and never
        // on the stored countdown's day.
        if (currentTimeAtEndOfDay < expiryDateAtEndOfDay && currentTimeAtEndOfDay != countDownEndOfDay) {
            // remember when the countdown started
            AppUtils.putLongPref(AdContext.appContext(), "START_LIMITED_DEAL_COUNTDOWN_TIME_MILLIS", System.currentTimeMillis())
            return true
        }
        return false
    }

    val discountPercentBrushColors: List<x_2>
        get() {
            val colors = discountPercentColors
            // A null or empty list yields two white stops, and one colour fades into its own
            // transparent copy; Color.parseColor throws on unparsable strings.
            if (colors.isNullOrEmpty()) {
                return listOf(x_2.White, x_2.White)
            }

            return when (colors.size) {
                1 -> {
                    val color = x_2(Color.parseColor(colors.first()))
                    listOf(
                        color,
                        color.copy(alpha = 0f)
                    )
                }

                else -> colors.map { x_2(Color.parseColor(it)) }
            }
        }

    val bottomBannerUrl: String?
        get() {
            val countryCode = Locale.getDefault().language
            return bottomBannerImages?.get(countryCode) ?: bottomBannerImages?.get("default")
        }
    /**
     * A null showType gives false.
     */
    val isPopup: Boolean
        get() = showType.equals("popup", ignoreCase = true)

}
