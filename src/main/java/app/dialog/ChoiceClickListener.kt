package app.dialog

import android.view.View

/**
 * The two buttons of [ChoiceDialogFragment]: 0 (btnFirst) runs the dialog's listener and closes it,
 * 1 (btnSecond) only closes it.
 */
class ChoiceClickListener(private val dialog: ChoiceDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            dialog.listener?.invoke()
        }
        dialog.dismiss()
    }
}
