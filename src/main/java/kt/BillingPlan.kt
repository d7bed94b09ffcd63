package kt

/** The premium page's plan under the name its files import: app.model.BillingPlan. */
typealias BillingPlan = app.model.BillingPlan
