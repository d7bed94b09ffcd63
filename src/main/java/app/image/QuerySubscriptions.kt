/*
 * Fetches SKU details of type "subs" through billingManager.querySkuDetails.
 */
package app.image

private suspend fun querySubscriptions(billingManager:PlanRepository) =
    billingManager.querySkuDetails("subs")
