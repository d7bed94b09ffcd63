package media

/** The gallery album (app.model.Album) under the name CollectGalleryStateCoroutine imports. */
typealias Album = app.model.Album
