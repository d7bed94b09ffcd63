package service

import app.model.SnapService
import prefs.AdContext

/** A tool entry (app.model.SnapService) under the type the home onboarding's Java lambdas hold it by. */
interface Service

/** The service's full label. */
val Service.title: String
    get() = AdContext.appContext().getString((this as SnapService).fullLabelRes)

/** The service's id. */
val Service.id: String
    get() = (this as SnapService).service
