package app.premium

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.sheet.PremiumPlanScreen
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.flow.update

// The premium page as PremiumPlanActivity joins it (its onCreate and onBackPressed were native):
// the intent's screen mode, the page's content and actions, and the purchase states it shows.
// Written from the files beside it (PremiumPlanContent); the store's purchases and the purchase states
// go through PlanFlowCollector and PurchaseResultCollector, the page's close, terms, restore and the
// purchase's result through PremiumPlanActions.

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
    LaunchedEffect(viewModel) { PlanFlowCollector(activity).run() }
    PremiumPlanScreen(
        state,
        onPurchase = { plan, isAnnual -> viewModel.onPlanChanged(activity, plan, isAnnual) },
        onClose = { PremiumPlanActions(activity, 1).invoke() },
        onTerms = { PremiumPlanActions(activity, 2).invoke() },
        onRestore = { PremiumPlanActions(activity, 3).invoke() },
        onPlanSelected = viewModel::setSelectedBillingPlan,
        onPromotedPlanSelected = viewModel::setPromotedBillingPlan,
        modifier = Modifier,
    )
}

/** A purchased plan's name, as the subscription shows it. */
fun app.model.BillingPlan.label(): String = title

/** Whether the plan opens with a free trial. */
fun app.model.BillingPlan.isFreeTrial(): Boolean = hasFreeTrial
