package product

import app.image.AppConfig
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

/**
 * A store product of a premium plan, as the plan repository keeps it. [level] is the plan's index in
 * the Remote Config plan list (0 when the list does not name it); [isSubscribed] is true only when
 * the product is among the owned product ids it was made with.
 */
data class PlanProduct(
    val productId: String,
    val level: Int,
    val isSubscribed: Boolean,
)

private fun planLevel(productId: String): Int =
    AppConfig.getPremiumPlans()?.firstOrNull { it.productId == productId }?.index ?: 0

fun ProductDetails.toPlanProduct(owned: Collection<String> = emptySet()): PlanProduct =
    PlanProduct(productId, planLevel(productId), productId in owned)

@Suppress("DEPRECATION")
fun SkuDetails.toPlanProduct(owned: Collection<String> = emptySet()): PlanProduct =
    PlanProduct(sku, planLevel(sku), sku in owned)
