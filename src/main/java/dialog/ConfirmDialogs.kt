package dialog

import app.remove.viewmodel.BaseActivity

/** The confirm dialog with [title] and [message] and the default buttons; OK runs [onPositive], cancel nothing. */
fun BaseActivity.showConfirmDialogWithDefaults(title: String?, message: String, onPositive: () -> Any?) =
    showConfirmDialog(title, message, onConfirm = onPositive, onCancel = {})
