package app.premium

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf
import com.android.billingclient.api.Purchase
import ixvelio.app.remove.screen.restore.constants.ConstantStrings
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.sheet.PremiumPlanScreen
import app.ui.popup.ErrorType
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.flow.update

// The premium page as PremiumPlanActivity joins it (its onCreate and onBackPressed were native):
// the intent's screen mode, the page's content and actions, and the purchase states it shows.
// Written from the files beside it (PremiumPlanContent, PurchaseResultCollector); the page's close, terms,
// restore and the purchase's result go through PremiumPlanActions.

/** The page opens in the screen mode its intent names (the "screen_mode" extra, by ordinal). */
fun openAs(activity: PremiumPlanActivity, intent: Intent) {
    val mode = ScreenMode.entries.getOrElse(intent.getIntExtra("screen_mode", 0)) { ScreenMode.NORMAL }
    activity.viewModel.state.update { it.copy(screenMode = mode) }
}

/** The page's content: the view model's state, with the activity's actions. */
@Composable
fun PremiumPlanPage(activity: PremiumPlanActivity) {
    val viewModel = activity.viewModel
    val state by viewModel.state.collectAsState()
    LaunchedEffect(viewModel) {
        @Suppress("UNCHECKED_CAST")
        viewModel.eventChannel.receiveAsFlow().collect { onPurchased(activity, it as List<Purchase>) }
    }
    PremiumPlanScreen(
        state,
        onPurchase = { plan, isAnnual -> viewModel.onPlanChanged(activity, plan, isAnnual) },
        onClose = { PremiumPlanActions(activity, 1).invoke() },
        onTerms = { PremiumPlanActions(activity, 2).invoke() },
        onRestore = { PremiumPlanActions(activity, 3).invoke() },
        onPlanSelected = viewModel::setSelectedBillingPlan,
        onPromotedPlanSelected = viewModel::setPromotedBillingPlan,
    )
}

/**
 * The store's purchases went through (PurchaseResultCollector's purchase branch): the success popup,
 * whose OK hands the result back to the callers that wait for it (PremiumPlanActions' first branch).
 */
fun onPurchased(activity: PremiumPlanActivity, purchases: List<Purchase>) {
    if (purchases.isEmpty()) return
    val productId = purchases.first().products.firstOrNull().orEmpty()
    val analytics = wf.a_2.a()
    analytics.logEvent("POPUP_PURCHASED_SUCCESSFULLY", bundleOf("product_id" to productId))
    analytics.logEvent("PREMIUM_PLAN_PURCHASED_SUCCESS", bundleOf("product_id" to productId))
    if (activity.viewModel.isLimitedDeal()) {
        analytics.logEvent(ConstantStrings.LIMITED_DEAL_SUCCESS_PROMO_TYPE, bundleOf("product_id" to productId))
    }
    activity.viewModel.logPurchaseEvent(productId)
    activity.showConfirmDialog(
        activity.getString(R.string.popup_purchase_success_title),
        activity.getString(R.string.popup_purchase_success_body),
        onConfirm = { PremiumPlanActions(activity, 0).invoke() },
        onCancel = {},
    )
}

/** Shows a purchase state of the view model (PurchaseResultCollector's status branch). */
fun showPurchaseStatus(activity: PremiumPlanActivity, status: PurchaseStatus) {
    when (status) {
        PurchaseStatus.ShowLoading -> activity.showLoadingDialogWithTitle("")
        PurchaseStatus.HideLoading -> activity.dismissLoadingDialog()
        PurchaseStatus.PurchaseProcessing ->
            activity.showLoadingDialogWithTitle(activity.getString(R.string.label_purchase_processing))
        PurchaseStatus.PurchaseFailed -> activity.showConfirmDialog(
            activity.getString(R.string.popup_purchase_failed_title),
            activity.getString(R.string.popup_purchase_failed_body),
            onConfirm = {},
            onCancel = {},
        )
        PurchaseStatus.APIError -> activity.showError(ErrorType.API)
    }
}

/** A purchased plan's name, as the subscription shows it. */
fun app.model.BillingPlan.label(): String = title

/** Whether the plan opens with a free trial. */
fun app.model.BillingPlan.isFreeTrial(): Boolean = hasFreeTrial
