package model

/** A gallery row (uri, date taken, name, id, album) under the name the paged gallery queries use. */
typealias MediaItem = app.model.MediaItem2
