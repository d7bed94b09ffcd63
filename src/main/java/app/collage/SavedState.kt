package app.collage

import ixvelio.app.remove.data.SaveImageResult

/** The collage's saved state, under the name the saved-image share callback (EditorActionHandler kind 0) uses. */
internal typealias SavedState = SaveSuccess

/** The saved image of the state. */
internal val SaveSuccess.result: SaveImageResult get() = saveImageResult
