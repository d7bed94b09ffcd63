package app.removebg.state

/** An erase finished and its result is shown. */
object CompletedState : ExportState2()
