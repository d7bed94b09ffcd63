package editor

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import ixvelio.app.remove.R

/**
 * Asks to confirm with [message] (and [title] when given): the positive button ([positiveLabel], OK
 * when null) runs [confirmAction], Cancel runs [cancelAction].
 */
fun Activity.showConfirmDialogWithDefaults(
    title: String? = null,
    message: String,
    positiveLabel: String? = null,
    confirmAction: () -> Any?,
    cancelAction: () -> Any? = {},
) {
    AlertDialog.Builder(this)
        .apply { if (title != null) setTitle(title) }
        .setMessage(message)
        .setPositiveButton(positiveLabel ?: getString(R.string.common_ok)) { _, _ -> confirmAction() }
        .setNegativeButton(R.string.common_cancel) { _, _ -> cancelAction() }
        .show()
}
