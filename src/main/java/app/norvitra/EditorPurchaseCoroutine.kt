/*
 * Starts a Google Play Billing purchase of one premium plan from the editor. It waits for the
 * first value of the settings' plan list and picks a plan. It builds BillingFlowParams from the
 * plan's ProductDetails or, when those are absent, from its SkuDetails, and launches the flow
 * through the settings. A response code other than 0, the billing library's OK, is logged as a
 * PurchaseFailedException.
 */
package app.norvitra

import android.app.Activity

import app.remove.viewmodel.EditorViewModel
import com.android.billingclient.api.BillingFlowParams

import kotlinx.coroutines.flow.first

import ixvelio.app.remove.error.PurchaseFailedException

import timber.log.Timber

import extensions.orFalse

internal suspend fun editorPurchaseCoroutine(viewModel: EditorViewModel, activity: Activity, onFinish: () -> Any) {
    // Only the first emitted value is used; a null or empty list, or a plan with neither product
    // details nor sku, returns without starting a purchase.
    val products = viewModel.settings.plansState.first()
    // Prefer the plan flagged for the save options, else take the first one
    val product = products?.firstOrNull { it.premiumPlan?.shouldShowAtSaveOptions.orFalse() }
        ?: products?.firstOrNull()
        ?: return
    com.bumptech.glide.e_2.X(product.premiumPlan?.productId).s()
    val productDetails = product.product
    val params = if (productDetails != null) {
        BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(product.firstOffer?.offerToken ?: "")
                        .build()
                )
            )
            .build()
    } else {
        val sku = product.sku ?: return
        BillingFlowParams.newBuilder()
            .setSkuDetails(sku)
            .build()
    }
    val result = viewModel.settings.launchPurchase(activity, params)
    if (result.responseCode != 0) {
        Timber.e(
            PurchaseFailedException(
                "Unable to purchase product ${product.premiumPlan?.productId}, error: ${result.debugMessage}",
            ),
        )
        com.bumptech.glide.e_2.V(result.responseCode, product.premiumPlan?.productId).s()
    }
}
