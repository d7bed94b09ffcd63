/*
 * Handles all three clickable areas of DailyLimitBottomSheet with one class, where type 0 closes,
 * type 1 opens the premium plans and any other value starts a rewarded ad. Each branch logs its
 * own analytics event tagged with current_tool_name from the sheet's serviceName.
 */
package app.dialog

import android.view.View
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.premium.PremiumPlanIntents

class LimitPopupClickListener(
    private val fragment: DailyLimitBottomSheet,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.apply {
                    // Logging after dismiss still works, because serviceName reads the fragment's
                    // arguments, which remain attached.
                    dismissAllowingStateLoss()
                    Firebase.analytics.logEvent(
                        "TOOL_EDITOR_LIMIT_POPUP_CLICK_CLOSE",
                        bundleOf("current_tool_name" to serviceName)
                    )
                }
            }

            1 -> {
                fragment.apply {
                    // Opens the premium screen with source "daily_limit_popup", then logs and
                    // closes the sheet.
                    startActivity(PremiumPlanIntents.createIntent(requireContext(), "daily_limit_popup"))
                    Firebase.analytics.logEvent(
                        "TOOL_EDITOR_LIMIT_POPUP_CLICK_REMOVE_LIMIT",
                        bundleOf("current_tool_name" to serviceName)
                    )
                    dismissAllowingStateLoss()
                }
            }

            else -> {
                fragment.apply {
                    Firebase.analytics.logEvent(
                        "TOOL_EDITOR_LIMIT_POPUP_CLICK_WATCH_ADS",
                        bundleOf("current_tool_name" to serviceName)
                    )

                    // This branch does not dismiss. ActionCallback type 1 receives the Boolean ad
                    // result and decides whether to close the sheet.
                    adManager.rewarded.show(requireActivity(), ActionCallback(this, 1))
                }
            }
        }
    }
}
