package app.removebg.state

/** The object scan finished with suggestions, or an erase finished (CompletedState). */
object ScreenReady : ExportState2()
