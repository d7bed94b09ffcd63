package service

import app.model.SnapService
import prefs.AdContext

/** A service of the app's list, under the name the services' lazy lists key and label it by. */
typealias Service = SnapService

/** The service's full label. */
val SnapService.title: String
    get() = AdContext.appContext().getString(fullLabelRes)
