package billing

/** A plan under the name the plan cards import: app.model.BillingPlan (Java importers name that class itself). */
typealias BillingPlan = app.model.BillingPlan
