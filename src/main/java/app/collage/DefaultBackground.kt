package app.collage

/** The collage background before a colour or an image is chosen; written from its callers. */
internal object DefaultBackground : LoadState()
