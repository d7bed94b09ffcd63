package app.removebg.state

/** No action under way. */
object IdleState : ExportState2()
