package ixvelio.app.remove.screen.aiart

import app.ui.popup.DialogState

/** The action that asks the AI art screen to start the generation (its onErrorAction handles it). */
object StartGenerateEvent : DialogState
