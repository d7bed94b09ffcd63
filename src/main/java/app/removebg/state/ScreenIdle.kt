package app.removebg.state

/** The object scan found nothing to suggest. */
object ScreenIdle : ExportState2()
