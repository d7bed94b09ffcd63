/*
 * Renders one billing plan as a card: a wrapping title row, a price row, optional monthly-price
 * and discount lines, and, for enabled cards, a radio button drawn over the card's right edge. The
 * enabled flag controls both whether the radio button appears and where the monthly-price text is
 * placed. Clicks go through a remembered PlanSelectAction built from the callback and the plan.
 */
package app.premium

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.premium.PlanColors as ThemeColors
import billing.BillingPlan
import pricing.formatDiscount
import ixvelio.app.remove.R
import util.DimensionUtils

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PlanCard(
    enabled: Boolean,
    isPlanSelected: Boolean,
    onPlanSelected: (BillingPlan) -> Unit,
    plan: BillingPlan
) {
    // The Box lets the radio button sit on top of the column, centred vertically at the end edge.
    Box(Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth()) {
            val selected = isPlanSelected
            // FlowRow lets the save badge wrap below the title when both do not fit on one line.
            FlowRow(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, top = 12.dp, end = 14.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // The selection state becomes the highlight flag that sets the title colour and
                // the save badge background.
                PlanFlowRowContent(plan, selected)
            }

            val price = plan.priceMicros()
            // This is null when formatPlanPrice yields no value, which hides both monthly-price
            // lines below.
            val value = DimensionUtils.formatPlanPrice(plan.basePrice(), price, plan.currencyCode())
            Row(
                Modifier
                    .padding(start = 14.dp, top = 2.dp, end = 14.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    plan.subtitle(), color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleLarge
                )
                // Plans with a save label show the struck-through monthly label here and never
                // show the monthly-price text further down.
                if (plan.showSaveLabel()) {
                    Text(
                        plan.monthlyLabel(),
                        Modifier.padding(start = 8.dp),
                        color = ThemeColors.textSecondary,
                        style = MaterialTheme.typography.titleSmall.copy(
                            textDecoration = TextDecoration.LineThrough
                        )
                    )
                }
                // Lifetime plans get no period suffix. For other plans, an empty formatted trial
                // period falls back to the title, giving " / " followed by the title.
                if (!plan.isLifetime()) {
                    Text(
                        " / " + (DimensionUtils.formatPrice(
                            LocalContext.current.resources,
                            plan.trialPeriod()
                        ).takeIf { it.isNotEmpty() } ?: plan.title()),
                        style = MaterialTheme.typography.labelMedium,
                        color = ThemeColors.textSecondary
                    )
                }
                // This appears only for cards that are not enabled. weight(1f) fills the rest of
                // the row, so End alignment puts the text at the right edge.
                if (value != null && (!plan.showSaveLabel() && !enabled)) {
                    Text(
                        stringResource(
                            R.string.premium_plan_subtitle_monthly_price,
                            value
                        ),
                        Modifier.weight(1f),
                        color = ThemeColors.textSecondary,
                        style = MaterialTheme.typography.labelMedium,
                        textAlign = TextAlign.End
                    )
                }
            }
            // For enabled cards the same text moves to its own line under the row, so at most one
            // of the two monthly-price lines appears.
            if (value != null && (!plan.showSaveLabel() && enabled)) {
                Text(
                    stringResource(
                        R.string.premium_plan_subtitle_monthly_price,
                        value
                    ),
                    Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp),
                    color = ThemeColors.textSecondary, style = MaterialTheme.typography.labelMedium,
                    textAlign = TextAlign.End
                )
            }
            val text = formatDiscount(plan)
            // An empty discount string adds no line.
            if (text.length > 0) {
                Text(
                    text, Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp),
                    color = ThemeColors.textSecondary, style = MaterialTheme.typography.labelMedium,
                    textAlign = TextAlign.End
                )
            }
            Spacer(Modifier.height(12.dp))
        }
        if (enabled) {
            // The handler is keyed on onPlanSelected and plan, so recomposition reuses the same
            // click handler until either of them changes.
            RadioButton(
                selected = isPlanSelected,
                onClick = remember(onPlanSelected, plan) { PlanSelectAction(onPlanSelected, plan, 1) },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp)
                    .size(24.dp),
                enabled = false,
                colors = RadioButtonDefaults.colors(
                    selectedColor = ThemeColors.accent,
                    unselectedColor = ThemeColors.inactive
                )
            )
        }
    }
}
