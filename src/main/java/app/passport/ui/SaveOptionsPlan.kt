package app.passport.ui

import app.model.BillingPlan

/* The plan's texts under the names the save-options sheet reads them. */

val BillingPlan.isLifetime: Boolean get() = isInApp

val BillingPlan.trialPeriod: String get() = freeTrialPeriod

val BillingPlan.price: String get() = priceString

val BillingPlan.period: String get() = billingPeriod
