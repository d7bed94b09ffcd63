package app.remove.viewmodel

/** [BaseActivity.showConfirmDialog] of [ctx] with the default title and button texts, in the form the editors call it. */
fun showConfirmDialogWithDefaults(
    ctx: BaseActivity,
    message: String,
    onConfirm: () -> Any?,
    onCancel: () -> Any?,
) {
    ctx.showConfirmDialog(message = message, onConfirm = onConfirm, onCancel = onCancel)
}

/** The confirm dialog under the holder name some screens call it by. */
object DialogUtils {
    /** [BaseActivity.showConfirmDialogWithDefaults] under this holder's name. */
    @JvmStatic
    fun showConfirmDialogWithDefaults(
        activity: BaseActivity,
        title: String?,
        message: String,
        cancelText: String?,
        onConfirm: () -> Any?,
        onCancel: () -> Any?,
        defaults: Int,
    ) {
        BaseActivity.showConfirmDialogWithDefaults(activity, title, message, cancelText, onConfirm, onCancel, defaults)
    }
}
