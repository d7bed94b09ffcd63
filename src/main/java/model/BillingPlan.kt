package model

/** The premium screen's plan under the package DispatchLambdaMerged names. */
typealias BillingPlan = app.model.BillingPlan
