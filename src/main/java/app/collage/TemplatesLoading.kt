package app.collage

/** The collage templates are being fetched. */
internal object TemplatesLoading : LoadState()
