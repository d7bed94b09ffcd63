package app.collage

/** The collage screen shows no error. */
internal object NoErrorState : ErrorState()
