package popup

import app.ui.popup.DialogState

/**
 * The retry action of the sky wizard's failed loads (no connection); handed back to the screen by
 * the error popup. Written from its caller (SkyWizardViewModel).
 */
object NoInternet : DialogState
