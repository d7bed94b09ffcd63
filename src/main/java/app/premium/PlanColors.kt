package app.premium

import androidx.compose.ui.graphics.Color

/**
 * The plan cards' colours (PlanCard, PlanFlowRowContent), from the app's palette (app.ui.theme.ThemeColors,
 * which holds them as packed values): secondary text grey, the accent blue, the inactive light grey.
 */
object PlanColors {
    val textSecondary = Color(0xFF8C8D9C)
    val accent = Color(0xFF0051EE)
    val inactive = Color(0xFFD8D8DB)
}

/** A plan card's radio button: picks [plan]. */
class PlanSelectAction(
    private val onPlanSelected: (app.model.BillingPlan) -> Unit,
    private val plan: app.model.BillingPlan,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() = onPlanSelected(plan)
}
