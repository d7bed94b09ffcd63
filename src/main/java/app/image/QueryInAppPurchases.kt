/*
 * Fetches SKU details of type "inapp" through billingManager.querySkuDetails.
 */
package app.image

private suspend fun queryInAppPurchases(billingManager:PlanRepository) =
    billingManager.querySkuDetails("inapp")
