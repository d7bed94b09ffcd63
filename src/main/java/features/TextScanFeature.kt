package features

import app.ui.popup.DialogState

/** The retry action of the editor's text scan (its error popup runs the scan again). */
object TextScanFeature : DialogState
