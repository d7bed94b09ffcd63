/*
 * Describes one purchasable plan from JSON; its type string decides the purchase kind.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class PremiumPlan(
    @b_2("product_id") val productId: String?,
    @b_2("discount") val discount: String?,
    @b_2("is_best") val isBest: Boolean?,
    @b_2("is_open_app_popup") val isOpenAppPopup: Boolean?,
    @b_2("index") val index: Int,
    @b_2("show") val show: Boolean,
    @b_2("type") val type: String,
    @b_2("show_at_save_options") val shouldShowAtSaveOptions: Boolean?
) {

    /**
     * The match ignores case, so "Lifetime" counts; a type matching neither word makes both flags
     * false.
     */
    val isInApp: Boolean get() = type.equals("lifetime", true)
    val isSubscription: Boolean get() = type.equals("subscription", true)


}
