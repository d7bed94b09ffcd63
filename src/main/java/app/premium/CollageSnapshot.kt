package app.premium

import android.view.View

/**
 * Shows the premium view model's state in the premium bottom sheet: the promoted plan's price and
 * its purchase button (the auto-renew line only for subscriptions); the sheet closes once the
 * subscription is active. Written from its caller (PremiumBottomSheet.onViewCreated).
 */
class CollageSnapshot(
    private val sheet: PremiumBottomSheet,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (UiState) -> Unit {
    override suspend fun invoke(state: UiState) {
        if (state.subscription?.isPro == true) {
            sheet.dismiss()
            return
        }
        val plan = state.promotedBillingPlan ?: state.selectedBillingPlan ?: return
        val binding = sheet.getBinding()
        binding.priceDes.text = plan.priceString
        binding.autoRenewTitle.visibility = if (plan.isInApp) View.GONE else View.VISIBLE
        binding.buy.setOnClickListener {
            sheet.viewModel.purchase(sheet.requireActivity(), plan, false)
        }
    }
}
