/*
 * Extension on PremiumBottomSheet that renders a UiState. When a promoted plan is present, it
 * fills the button label, click handler, subtitle and price text from that plan, choosing among
 * the one-time, free-trial and recurring cases. When the subscription is pro, it dismisses the
 * sheet and logs a purchase event.
 */
package app.premium

import app.background.ToolClickListener
import java.util.Locale
import ixvelio.app.remove.R
import xb.DimensionUtils

internal fun PremiumBottomSheet.bindPlan(uiState: UiState) {
    uiState.promotedBillingPlan?.let { promotedPlan ->
        binding.button.text = when {
            promotedPlan.isInApp -> {
                getString(R.string.premium_plan_purchase_button)
            }

            promotedPlan.hasFreeTrial() -> {
                getString(R.string.premium_plan_subscribe_button_with_trial)
            }

            else -> {
                getString(R.string.premium_plan_subscribe_button)
            }
        }
        binding.button.setOnClickListener(ToolClickListener(1, promotedPlan, this))
        binding.subtitle.text = if (promotedPlan.isInApp) {
            getString(R.string.premium_plan_subtitle_one_time_purchase)
        } else {
            getString(R.string.premium_plan_prompt_cancel_anytime)
        }
        binding.price.text = when {
            promotedPlan.isInApp -> {
                promotedPlan.priceString
            }

            promotedPlan.hasFreeTrial() -> {
                val trialDuration = DimensionUtils.formatPeriod(resources, promotedPlan.freeTrialPeriod)
                val pricePerPeriod = promotedPlan.formattedPrice
                val title = promotedPlan.title
                    .replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                        else it.toString()
                    }
                getString(
                    R.string.premium_plan_prompt_free_trial,
                    trialDuration,
                    "$pricePerPeriod $title"
                )
            }

            else -> {
                // If formatPeriod returns an empty string for the recurring period, the plan title
                // is used instead, giving priceString, " / ", then the title.
                val period =
                    DimensionUtils.formatPeriod(resources, promotedPlan.recurringPeriod).ifEmpty { promotedPlan.title }
                "${promotedPlan.priceString} / $period"
            }
        }
    }
    uiState.subscription?.let {
        if (it.isPro) {
            dismissAllowingStateLoss()
            // The product id comes from the view model's current state, not from uiState, and
            // becomes an empty string when that state has no promoted plan.
            viewModel.logPurchaseEvent(viewModel.state.value.promotedBillingPlan?.productId.orEmpty())
        }
    }
}
