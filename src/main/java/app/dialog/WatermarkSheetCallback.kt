/*
 * A callback for RemoveWatermarkSheet with two behaviours, selected by action. Action 0 takes a
 * measured View and expands the sheet, using that view's height as the peek height. Any other
 * action posts KEY_REMOVE_ONCE true as a fragment result under RemoveWaterMarkBottomSheet, records
 * that watching ads disabled the watermark, and then closes the sheet.
 */
package app.dialog

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.karumi.dexter.R
import app.util3.Utils
import app.async.AppUtils

class WatermarkSheetCallback(
    val sheet: RemoveWatermarkSheet,
    val action: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        sheet.apply {
            when (action) {
                0 -> {
                    val measuredHeight = (p1 as View).measuredHeight
                    // If the dialog or its bottom sheet frame is missing, the sheet is left as it
                    // is.
                    dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                        BottomSheetBehavior.from(it).apply {
                            state = BottomSheetBehavior.STATE_EXPANDED
                            peekHeight = measuredHeight
                        }
                    }

                }

                else -> {
                    Utils.setFragmentResultBundle(
                        com.bumptech.glide.c_2.h(
                            "KEY_REMOVE_ONCE" to true
                        ), "RemoveWaterMarkBottomSheet",
                        sheet
                    )
                    AppUtils.setWatermarkDisabledByWatchAds(true)
                    dismissAllowingStateLoss()
                }

            }
        }
    }
}
