package app.collage

/** The collage's plain background (white when drawn), its background until the user picks one. */
internal object DefaultBackground : LoadState()
