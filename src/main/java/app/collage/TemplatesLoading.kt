package app.collage

/** The collage templates are being fetched (the layout menu shows its loading view). */
object TemplatesLoading : SuccessState()
