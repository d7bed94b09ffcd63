/*
 * Holds an immutable snapshot of the premium screen. Every field has a default, so UiState() is
 * the starting state, and changes are made through copy.
 */
package app.premium

import kt.BillingPlan
import ixvelio.app.remove.data.LimitedDealConfig

/**
 * Equality covers all thirteen fields, so a StateFlow update emits only when some field actually
 * differs.
 */
data class UiState(
    val allBillingPlans: List<BillingPlan>? = null,
    val billingPlans: List<BillingPlan>? = null,
    val subscription: SubscriptionInfo? = null,
    val screenMode: ScreenMode = ScreenMode.NORMAL,
    val promotedBillingPlan: BillingPlan? = null,
    val selectedBillingPlan: BillingPlan? = null,
    val toggleFreeTrialEnabled: Boolean = false,
    val switchOn: Boolean = false,
    val startCountdownMillis: Long = 0,
    val durationMillis: Long = 0,
    val limitedDealExpiryDate: String? = null,
    val selectedService: String? = null,
    val limitedDealConfig: LimitedDealConfig? = null,
)
