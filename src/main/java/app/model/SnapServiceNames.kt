package app.model

import app.image.AppConfig

/** The app's services, as [AppConfig.getServices] lists them. */
fun AppConfig.services(): List<SnapService> = getServices()
