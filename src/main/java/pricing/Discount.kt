package pricing

import app.model.BillingPlan

/** The plan's discount as its card shows it ("30%"); empty when the plan has none. */
fun formatDiscount(plan: BillingPlan): String = if (plan.hasDiscount) plan.discountLabel else ""
