/*
 * Handles the dialog's two buttons: action 0 sends the colour text back as a fragment result under
 * request key "color_picker" and key "bundle_color", then closes the dialog; any other action
 * closes it and logs the close event.
 */
package app.colorpicker

import analytics.AnalyticsProvider
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bumptech.glide.c_2
import kotlin.Pair as KeyValuePair
import app.util3.Utils as FragmentResults

class ColorPickerClickListener constructor(
    val dialog: ColorPickerDialogFragment,
    val action: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        if (action == SELECT) {
            // This throws if binding is null, so select clicks are expected only while the
            // dialog's view exists.
            val binding = dialog.binding!!
            val color = (binding.h as TextView).text.toString()
            FragmentResults.setFragmentResultBundle(
                c_2.h(*arrayOf(KeyValuePair("bundle_color", color))), "color_picker", dialog
            )
            dialog.dismissAllowingStateLoss()
            dialog.colorHex = color
            ColorPickerDialogFragment.dialogClickEventFlow.tryEmit(dialog)
        } else {
            dialog.dismissAllowingStateLoss()
            val bundle = Bundle()
            AnalyticsProvider.getInstance().tracker.logEvent("REMOVEBG_EDITBG_COLOR_PICKER_CLOSE", bundle)
        }
    }

    companion object {
        private const val SELECT = 0
    }
}
