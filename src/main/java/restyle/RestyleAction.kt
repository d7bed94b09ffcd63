package restyle

/** What the restyle screen was asked to do; Restyle (restyle the photo in a named style) is one. */
sealed class RestyleAction
