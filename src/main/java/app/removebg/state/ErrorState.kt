package app.removebg.state

/** The image could not be loaded or processed. */
object ErrorState : ExportState2()
