/*
 * Queries billing product details for every configured premium plan flagged as a subscription,
 * using the SUBS product type. A plan with a null productId contributes an empty id.
 */
package app.image

import com.android.billingclient.api.BillingClient

suspend fun SubscriptionPlansJob(planRepository: PlanRepository): com.android.billingclient.api.m_2? {
    val subscriptionIds = AppConfig.getPremiumPlans().orEmpty().filter { it.isSubscription }
        .map { it.productId ?: "" }
    return planRepository.queryPlans(BillingClient.ProductType.SUBS, subscriptionIds)
}
