/*
 * Queries billing product details for every configured premium plan flagged as in-app, using the
 * INAPP product type.
 */
package app.image

import com.android.billingclient.api.BillingClient

suspend fun InAppPlansJob(planRepository: PlanRepository): com.android.billingclient.api.m_2? {
    val inAppIds = AppConfig.getPremiumPlans().orEmpty().filter { it.isInApp }
        .map { it.productId ?: "" }
    return planRepository.queryPlans(BillingClient.ProductType.INAPP, inAppIds)
}
