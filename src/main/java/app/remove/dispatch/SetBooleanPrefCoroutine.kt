package app.remove.dispatch

import android.content.Context
import app.async.putBooleanPref

/**
 * The close control of a one-time dialog (ModelDialog's close button, ControllerCloseAction):
 * close() sets the dialog's boolean preference, so that it is not shown again, and hides it.
 */
class SetBooleanPrefCoroutine(
    private val context: Context,
    private val key: String,
    private val onClosed: () -> Unit,
) {
    fun close() {
        putBooleanPref(context, key, true)
        onClosed()
    }
}
