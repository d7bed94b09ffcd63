package dialogs

/** The answer of a dialog, handed on as a Boolean (ActionCallbackMerged kind 8). */
typealias DialogResultCallback = (Boolean) -> Unit
