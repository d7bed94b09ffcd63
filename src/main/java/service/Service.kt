package service

import app.model.SnapService
import prefs.AdContext

/** A tool entry (app.model.SnapService) under the type the home onboarding's Java lambdas hold it by. */
interface Service {
    /** The service's id. */
    val id: String
}

/** The service's full label. */
val Service.title: String
    get() = AdContext.appContext().getString((this as SnapService).fullLabelRes)
