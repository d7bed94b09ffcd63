/*
 * Supplies the items of a plan card's FlowRow: the plan title, extended with a free-trial phrase
 * when the plan has a trial, followed by an optional save-percent badge. Both functions are
 * FlowRowScope extensions, so they can only be called inside a FlowRow content block. There the
 * title and the badge become separate flow items that can wrap. PlanFlowRowContent tints the title
 * and badge by a highlight flag, while PlanFlowRowTrialContent keeps fixed colours and uses its
 * flag to decide whether the trial phrase appears.
 */
package app.premium

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.premium.PlanColors as ThemeColors
import billing.BillingPlan
import ixvelio.app.remove.R
import util.DimensionUtils

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.PlanFlowRowContent(
    plan: BillingPlan,
    highlighted: Boolean
) {
    val select = plan
    // The trial phrase is the premium_plan_subtitle_free_trial_first string filled with
    // freeTrialDays as formatted by DimensionUtils.formatPrice, and it is appended after " + ".
    // For a title of "Annual", the label reads "Annual + " followed by that phrase.
    val label = if (select.hasFreeTrial())
        stringResource(
            R.string.premium_plan_subtitle_free_trial_first,
            DimensionUtils.formatPrice(LocalContext.current.resources, select.freeTrialDays())
        )
            .let {
                "${select.title()} + $it"
            }
    else select.title()
    // Highlighted titles use the theme's onBackground colour, and the rest use the secondary text
    // colour.
    Text(
        label,
        color = if (highlighted) MaterialTheme.colorScheme.onBackground else ThemeColors.textSecondary,
        style = MaterialTheme.typography.titleMedium
    )
    // The badge appears only for plans whose showSaveLabel is true. Its background follows the
    // highlight flag, and its text is the save-label string formatted with savePercent.
    if (select.showSaveLabel()) {
        Box(
            modifier = Modifier
                .padding(start = 4.dp)
                .background(
                    color = if (highlighted) Color(0xFFFF1DC0) else ThemeColors.inactive,
                    shape = RoundedCornerShape(4.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(
                    R.string.premium_plan_save_label,
                    select.savePercent()
                ),
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}

// Unlike PlanFlowRowContent, the flag only gates the free-trial text; colours stay fixed.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.PlanFlowRowTrialContent(
    showFreeTrial: Boolean,
    plan: BillingPlan
) {
    val select = plan
    // The trial phrase needs both the caller's flag and a plan that has a free trial; otherwise
    // only the title shows.
    val label = if (showFreeTrial && select.hasFreeTrial())
        stringResource(
            R.string.premium_plan_subtitle_free_trial_first,
            DimensionUtils.formatPrice(LocalContext.current.resources, select.freeTrialDays())
        )
            .let {
                "${select.title()} + $it"
            }
    else select.title()
    Text(
        label,
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.titleMedium
    )
    if (select.showSaveLabel()) {
        Box(
            modifier = Modifier
                .padding(start = 4.dp)
                .background(
                    color = Color(0xFFFF1DC0),
                    shape = RoundedCornerShape(4.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(
                    R.string.premium_plan_save_label,
                    select.savePercent()
                ),
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}
