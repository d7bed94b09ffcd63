package model

import app.model.SnapService

/** A tool (the save options' service tiles): the app's SnapService. */
typealias Service = SnapService

/** A tool's badge. */
typealias ServiceTagType = app.model.ServiceTagType
