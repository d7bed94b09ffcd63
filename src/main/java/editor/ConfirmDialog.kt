package editor

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import ixvelio.app.remove.R

/**
 * Asks to confirm with [message] (and [title] when given): the positive button ([positiveLabel], OK
 * when null) runs [onConfirm], Cancel runs [onCancel].
 */
fun Activity.showConfirmDialogWithDefaults(
    title: String? = null,
    message: String,
    positiveLabel: String? = null,
    onConfirm: () -> Any?,
    onCancel: () -> Any? = {},
) {
    AlertDialog.Builder(this)
        .apply { if (title != null) setTitle(title) }
        .setMessage(message)
        .setPositiveButton(positiveLabel ?: getString(R.string.common_ok)) { _, _ -> onConfirm() }
        .setNegativeButton(R.string.common_cancel) { _, _ -> onCancel() }
        .show()
}
