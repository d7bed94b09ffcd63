/*
 * Applies one UiState to the bottom sheet. When a plan is selected, it sets the action button
 * text, the subtitle and the price line from the plan's purchase type and trial. When the state
 * carries a pro subscription, it dismisses the sheet.
 */
package app.premium

import android.widget.TextView
import java.util.Locale
import ixvelio.app.remove.R
import util.PeriodFormatter

class PlanButtonUpdater(private val state: UiState, private val fragment: PremiumBottomSheet2) {
    suspend fun run() {
        val plan = state.selectedPlan
        val b = fragment
        // With no selected plan, the three texts keep their previous values, but the pro check
        // below still runs.
        if (plan != null) {
            (b.binding.d as TextView).text = when {
                // One-time purchase is tested before free trial, so a one-time plan never gets the
                // trial wording.
                plan.isOneTimePurchase() -> b.getString(R.string.premium_plan_purchase_button)
                plan.hasFreeTrial() -> b.getString(R.string.premium_plan_subscribe_button_with_trial)
                else -> b.getString(R.string.premium_plan_subscribe_button)
            }
            (b.binding.b as TextView).text = when {
                plan.isOneTimePurchase() -> b.getString(R.string.premium_plan_subtitle_one_time_purchase)
                else -> b.getString(R.string.premium_plan_prompt_cancel_anytime)
            }
            (b.binding.f as TextView).visibility = TextView.VISIBLE
            (b.binding.f as TextView).text = when {
                plan.isOneTimePurchase() -> plan.formattedPrice()
                plan.hasFreeTrial() -> {
                    val duration =
                        PeriodFormatter.format(b.resources, plan.trialPeriod())
                    val price = plan.priceAfterTrial()
                    // Only the first character is uppercased in the default locale, so a label
                    // such as "month" becomes "Month" and is joined after the price as a single
                    // format argument.
                    val cycle = plan.periodLabel().replaceFirstChar { it.uppercase(Locale.getDefault()) }
                    b.getString(
                        R.string.premium_plan_prompt_free_trial,
                        duration,
                        "$price $cycle"
                    )
                }
                else -> {
                    // An empty formatted billing period falls back to periodLabel(), giving text
                    // of the form "price / cycle".
                    val cycle = PeriodFormatter.format(b.resources, plan.billingPeriod()).ifEmpty { plan.periodLabel() }
                    "${plan.formattedPrice()} / $cycle"
                }
            }
        }

        val subscription = state.subscription
        if (subscription != null && subscription.isPro) {
            // The allowing-state-loss variant lets the dismissal go through even after the
            // fragment's state has been saved.
            b.dismissAllowingStateLoss()
        }
    }
}
