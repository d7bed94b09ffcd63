package app.remove.dispatch

import app.model.BillingPlan
import com.android.billingclient.api.ProductDetails

/**
 * No-argument callbacks merged into one class; [kind] picks the job, [target] is what it works on.
 * 0: the sign-in screen's back button (LoginScreenContent): closes LoginActivity.
 * 11: the subscription offer a [BillingPlan] shows: the first offer with a free phase, else the first offer.
 */
class SwitchInvoker(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as android.app.Activity).finish()
        11 -> {
            val offers: List<ProductDetails.SubscriptionOfferDetails> =
                (target as BillingPlan).product?.subscriptionOfferDetails.orEmpty()
            offers.firstOrNull { offer ->
                offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L }
            } ?: offers.firstOrNull()
        }
        else -> throw IllegalStateException("SwitchInvoker kind $kind is not written")
    }
}
