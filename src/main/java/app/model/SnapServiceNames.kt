package app.model

import app.image.AppConfig

/** A service's id (its [SnapService.service] key) under the name the editor's service pick reads. */
val SnapService.id: String
    get() = service

/** The app's services, as [AppConfig.getServices] lists them. */
fun AppConfig.services(): List<SnapService> = getServices()
