package app.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.BillingPlan
import app.premium.PlanCard
import app.premium.UiState
import ixvelio.app.remove.R

/**
 * The premium plan page (PremiumPlanActivity's content): what Pro gives, the store's plans of
 * [state] to pick from (each on its PlanCard), and the purchase, restore, terms and close actions. [onPurchase] gets the
 * selected plan (and false: its intro offer is taken where it has one); a tap on a plan goes to
 * [onPlanSelected], or to [onPromotedPlanSelected] for the plan the page promotes.
 */
@Composable
fun PremiumPlanScreen(
    state: UiState,
    onPurchase: (BillingPlan, Boolean) -> Unit,
    onClose: () -> Unit,
    onTerms: () -> Unit,
    onRestore: () -> Unit,
    onPlanSelected: (BillingPlan) -> Unit,
    onPromotedPlanSelected: (BillingPlan) -> Unit,
    modifier: Modifier,
) {
    val selected = state.selectedBillingPlan
    Column(
        modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextButton(onClick = onClose, modifier = Modifier.align(Alignment.End).testTag("premium_close")) {
            Text(stringResource(R.string.common_close))
        }
        Text(stringResource(R.string.popup_premium_plan_title), style = MaterialTheme.typography.headlineSmall)
        listOf(
            R.string.premium_plan_pro_unlimited_ai,
            R.string.premium_plan_pro_best_quality,
            R.string.premium_plan_pro_no_ads,
            R.string.premium_plan_pro_no_watermark,
        ).forEach { Text("• " + stringResource(it)) }
        state.billingPlans.orEmpty().forEach { plan ->
            val promoted = plan == state.promotedBillingPlan
            val onSelect = if (promoted) onPromotedPlanSelected else onPlanSelected
            Box(
                Modifier.fillMaxWidth()
                    .testTag("premium_plan_" + plan.productId)
                    .clickable { onSelect(plan) },
            ) {
                PlanCard(enabled = true, isPlanSelected = plan == selected, onPlanSelected = onSelect, plan = plan)
            }
        }
        Button(
            onClick = { selected?.let { onPurchase(it, false) } },
            enabled = selected != null,
            modifier = Modifier.fillMaxWidth().testTag("premium_continue"),
        ) {
            Text(stringResource(R.string.premium_plan_continue))
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onTerms, modifier = Modifier.testTag("premium_terms")) {
                Text(stringResource(R.string.premium_plan_terms_and_policy))
            }
            TextButton(onClick = onRestore, modifier = Modifier.testTag("premium_restore")) {
                Text(stringResource(R.string.premium_plan_restore_purchase))
            }
        }
    }
}

/**
 * One option of the premium sheet (its restart lambda is app.premium.ComposeInvokeWrapper): a radio
 * button, [selected] or not, with the label whose string resource is [labelRes]; a tap runs [onClick]
 * while [enabled].
 */
@Composable
fun PlanOption(
    labelRes: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Row(
        modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = null, enabled = enabled)
        Text(stringResource(labelRes), Modifier.padding(start = 8.dp))
    }
}
