package media

/** A gallery item (album, content uri, date added) under the name the merged cursor readers use. */
typealias MediaItem = app.model.MediaItem
