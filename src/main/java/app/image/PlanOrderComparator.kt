/*
 * Sorts purchasable items so that they follow the order of the product ids in plans. It can be
 * passed to any sorting call that takes a Comparator.
 */
package app.image

import app.model.BillingPlan
import com.android.billingclient.api.SkuDetails
import ixvelio.app.remove.data.PremiumPlan

// Orders items by the position of their product id in the given list:
// 0 compares billing product details, 1 compares SkuDetails, anything else compares plans against a list of ids.
internal class PlanOrderComparator(
    private val plans: List<Any>,
    private val sortMode: Int,
) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        return when (sortMode) {
            0 -> {
                // Modes 0 and 1 cast every plans element to PremiumPlan, and cast a and b to that
                // mode's item type. A mismatched type throws ClassCastException.
                val aIndex = plans.indexOfFirst { (it as PremiumPlan).productId == (a as com.android.billingclient.api.ProductDetails).productId }
                val bIndex = plans.indexOfFirst { (it as PremiumPlan).productId == (b as com.android.billingclient.api.ProductDetails).productId }
                // indexOfFirst returns -1 for an id that is not in plans, so unknown items sort
                // before known ones. With plans [x, y], an unknown id (-1) comes before y (1).
                aIndex.compareTo(bIndex)
            }

            1 -> {
                val aIndex = plans.indexOfFirst { (it as PremiumPlan).productId == (a as SkuDetails).sku }
                val bIndex = plans.indexOfFirst { (it as PremiumPlan).productId == (b as SkuDetails).sku }
                aIndex.compareTo(bIndex)
            }

            else -> {
                val aIndex = plans.indexOfFirst { it == (a as BillingPlan).productId }
                val bIndex = plans.indexOfFirst { it == (b as BillingPlan).productId }
                aIndex.compareTo(bIndex)
            }
        }
    }
}
