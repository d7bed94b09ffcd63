package app.removebg.state

/** The object scan finished with suggestions. */
object ScreenReady : ExportState2()
