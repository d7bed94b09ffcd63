/*
 * Immutable state holding the selected PlanOption, which defaults to PRO, plus an optional billing
 * plan and passport template.
 */
package app.passport.ui

import ixvelio.app.remove.norvitra.data.PassportTemplate

import billing.BillingPlan

data class NorviTraUiState(
    val selectedOption: PlanOption = PlanOption.PRO,
    val billingPlan: BillingPlan? = null,
    val template: PassportTemplate? = null
) {
    override fun toString(): String =
        "UiState(selectedOption=$selectedOption, billingPlan=$billingPlan, template=$template)"
}
