package app.passport.guide

import android.app.Dialog
import android.view.View
import bottomsheet.SheetCallback

/**
 * Bottom-sheet callback of a sheet dialog; [kind] picks the sheet. Kind 4 (the saved-video sheet)
 * dismisses the dialog once the sheet is dragged down to collapsed or half-expanded.
 */
class SheetStateCallback(private val dialog: Dialog, private val kind: Int) : SheetCallback() {

    override fun onSlide(view: View) {
    }

    override fun onStateChanged(newState: Int, view: View) {
        when (kind) {
            4 -> if (newState == 4 || newState == 6) dialog.dismiss()
            else -> throw IllegalArgumentException("SheetStateCallback kind $kind")
        }
    }
}
