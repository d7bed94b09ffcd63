package app.passport.guide

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom-sheet callback of a sheet dialog; [kind] picks the sheet: 0 the passport photo guide, 2 the
 * passport editor's save options. Both close the dialog once the sheet is dragged down from expanded.
 */
class BottomSheetDialogCallback(private val dialog: BottomSheetDialog, private val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (kind) {
            0, 2 -> if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) dialog.dismiss()
            else -> throw IllegalArgumentException("BottomSheetDialogCallback kind $kind")
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}

/** The photo guide's name for the same callback. */
typealias DialogBottomSheetCallback = BottomSheetDialogCallback
