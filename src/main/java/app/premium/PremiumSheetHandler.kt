/*
 * View callback for the premium sheet, chosen by kind. Kind 0 sends a premium_result bundle with
 * bundle_see_all_plan set to true and dismisses the sheet. Any other kind adjusts the dialog's
 * bottom sheet behavior using the view's measured height.
 */
package app.premium

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.karumi.dexter.R

class PremiumSheetHandler(private val sheet: PremiumBottomSheet2, private val kind: Int) : Function1<View,
        Unit> {
    override fun invoke(view: View) {
        if (kind == 0) {
            val bundle = com.bumptech.glide.c_2.h("bundle_see_all_plan" to true)
            yb.j.S(bundle, "premium_result", sheet)
            sheet.dismiss()
        } else {
            val dialog = sheet.dialog
            // A missing dialog or sheet frame makes the callback do nothing.
            if (dialog != null) {
                val findViewById =
                    dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (findViewById != null) {
                    val behavior = BottomSheetBehavior.from(findViewById)
                    behavior.C(3)
                    behavior.B(view.measuredHeight)
                }
            }
        }
    }
}
