/*
 * Reacts to values from the premium-plan purchase flows on behalf of a PremiumPlanActivity,
 * reading each emitted value according to mode. Completed purchases log analytics events, record
 * the product in the activity's view model and show a success dialog. Status updates open, retitle
 * or dismiss the loading dialog, show a failure dialog or hand off to the activity's result
 * handling.
 */
package app.premium

import android.os.Bundle
import androidx.core.os.bundleOf
import callbacks.DialogCallback
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dialog.showConfirmDialogWithDefaults
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.restore.constants.ConstantStrings

// Mode 0 collects completed purchases, any other mode collects purchase status updates.
class PurchaseResultCollector(
    val activity: PremiumPlanActivity,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A value that is not a List fails the cast here, while element types are only
                // checked once an element is used as a Purchase.
                @Suppress("UNCHECKED_CAST")
                val purchases = value as List<Purchase>
                if (purchases.isNotEmpty()) {
                    // Only the first purchase's first product is read, and when it has no product
                    // the empty string is logged and stored. An empty list logs nothing and shows
                    // no dialog.
                    val productId = purchases.first().products.firstOrNull()
                    val bundle = Bundle()
                    bundle.putAll(bundleOf("product_id" to (productId ?: "")))
                    Firebase.analytics.logEvent("POPUP_PURCHASED_SUCCESSFULLY", bundle)
                    val bundle1 = Bundle()
                    bundle1.putAll(bundleOf("product_id" to (productId ?: "")))
                    Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASED_SUCCESS", bundle1)
                    // The extra promo event is logged only when the view model reports
                    // hasPurchased.
                    if (activity.viewModel.hasPurchased()) {
                        Firebase.analytics.logEvent(
                            ConstantStrings.LIMITED_DEAL_SUCCESS_PROMO_TYPE,
                            bundleOf("product_id" to (productId ?: ""))
                        )
                    }

                    activity.viewModel.setPurchasedProduct(productId ?: "")

                    activity.showConfirmDialogWithDefaults(
                        activity.getString(R.string.popup_purchase_success_title),
                        activity.getString(R.string.popup_purchase_success_body),
                        onPositive = PremiumPlanActions(activity, 0)
                    )
                }
            }
            else -> {
                val status = value as PurchaseStatus
                // Status is matched by ordinal, so reordering the PurchaseStatus constants changes
                // which branch runs. Ordinals 0 and 2 both show the loading dialog, with an empty
                // title or the processing label respectively.
                when (status.ordinal) {
                    0 -> {
                        activity.showLoadingDialogWithTitle("")
                    }
                    1 -> {
                        activity.dismissLoadingDialog()
                    }
                    2 -> {
                        val string: String = activity.getString(R.string.label_purchase_processing)
                        activity.showLoadingDialogWithTitle(string)
                    }
                    3 -> {
                        activity.showConfirmDialogWithDefaults(
                            activity.getString(R.string.popup_purchase_failed_title),
                            activity.getString(R.string.popup_purchase_failed_body),
                            onPositive = DialogCallback(3)
                        )
                    }
                    4 -> {
                        activity.handlePurchaseResult()
                    }
                    else -> {
                        // Any ordinal past 4 throws instead of being ignored.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
