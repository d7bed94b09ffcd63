package app.collage

/** Fetching the collage templates failed with [message] (the error body). */
internal data class TemplatesError(val message: String) : LoadState()
