package app.dialog

import android.view.View

/**
 * The two buttons of [MessageDialogFragment]: 0 (btnPositive) and 1 (btnNegative) both close it; its
 * onConfirm then runs on the dismissal.
 */
class ConfirmClickListener(private val dialog: MessageDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
