package passportsave

/** The passport maker's save option (free or pro) under the name the merged callback uses. */
typealias SaveOption = app.passport.ui.PlanOption
