/*
 * Gson model for the premium popup settings, with a getter that decides whether the popup is due
 * now.
 */
package ixvelio.app.remove.data

import app.async.AppUtils

import core.AdContext

import com.google.gson.annotations.SerializedName as JsonKeyName

data class SubscriptionConfig(
    @JsonKeyName("should_show_premium_popup")
    val shouldShowPremiumPopupWhileOpeningApp: Boolean,
    @JsonKeyName("showing_premium_popup_threshold")
    val thresholdShowingTimeMs: Long,
) {
    val shouldShowPremiumPopup: Boolean
        get() {
            // Returns false before reading the timestamp when AppUtils.ensureSynced() is true or
            // the JSON flag is off.
            if (AppUtils.ensureSynced() || !shouldShowPremiumPopupWhileOpeningApp) {
                return false
            }
            val lastTimeShowPremiumPopup = AppUtils.getLongPref(
                AdContext.getContext(), "LAST_TIME_SHOW_POPUP_PREMIUM"
            )
            val currentTimeMs = System.currentTimeMillis()
            // The comparison is strict: last shown at 1,000 ms, now 4,000 ms and threshold 3,000
            // gives false; at 4,001 ms it gives true.
            return currentTimeMs - lastTimeShowPremiumPopup > thresholdShowingTimeMs
        }
}
