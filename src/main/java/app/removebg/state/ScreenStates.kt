package app.removebg.state

/*
 * The remove-object screen's states as its state collector (app.editor.flow.ScreenStateCollector)
 * names them. The view model sets them as ExportState2 values; the ones it sets under another name
 * point at those: the error, the saved result, the handled state (none to show), the finished erase.
 */

/** A state of the remove-object screen. */
typealias ScreenState = ExportState2

/** A failed step: the something-went-wrong popup. */
typealias ScreenError = ErrorState

/** The exported result, shown on the saved-result screen. */
typealias ScreenSaved = ExportDone

/** The last state was handled: nothing to show. */
typealias ScreenStateNone = IdleState

/** An erase finished (applyEraseResponse): the pad's used strokes go and the screen refreshes, as after a scan. */
typealias CompletedState = ScreenReady

/** The screen starts over after its session was reset. */
object ScreenReset : ExportState2()

/** The scan is running. */
object ScreenScanning : ExportState2()

/** Objects may be picked (after an undo). */
object ScreenSelecting : ExportState2()

/** An ad is shown before the result. */
object ScreenShowAd : ExportState2()

/** The brush tool is to be shown. */
object ScreenBrushShown : ExportState2()

/** The running step was cancelled. */
object ScreenCancelled : ExportState2()
