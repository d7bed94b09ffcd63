package ixvelio.app.remove.screen.removebg.editbackground

import app.ui.popup.DialogState

/** The error popup's retry action after saving the edited image failed. */
object SaveFailed : DialogState
