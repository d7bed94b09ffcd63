/*
 * Builds the click handlers for the resize bottom sheet as one-argument functions, each bound to
 * the sheet it closes. SeeAll only dismisses the sheet. OnClick logs the chosen template. For
 * every template except the original, it also returns the template's aspect ratio as a fragment
 * result before dismissing.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import analytics.AnalyticsProvider
import android.os.Bundle
import androidx.core.os.bundleOf
import ixvelio.app.remove.melvovan.data.template.Template
import app.util3.Utils

internal sealed class ResizeSheetAction(open val sheet: ResizeBottomSheetFragment) : (Any?) -> Unit {

    class SeeAll(override val sheet: ResizeBottomSheetFragment) : ResizeSheetAction(sheet) {
        override fun invoke(p1: Any?) {
            sheet.dismiss()
        }
    }

    class OnClick(override val sheet: ResizeBottomSheetFragment) : ResizeSheetAction(sheet) {

        override fun invoke(p1: Any?) {
            // The cast throws for null or for any argument that is not a Template.
            val template = p1 as Template
            // Picking the original logs its own event and sends no fragment result. The sheet is
            // still dismissed below.
            if (template.id == "Template_Original_Id") {
                AnalyticsProvider.getInstance().logEvent("SNAP_BG_RESIZE_CLICK_ORG", Bundle())
            } else {
                val name = template.getName(sheet.requireContext())
                AnalyticsProvider.getInstance().logEvent(
                    "SNAP_BG_BACKGROUND_GENERATION_CLICK_SIZE_TEMPLATE",
                    bundleOf("template_size" to name)
                )
                Utils.setFragmentResultBundle(
                    bundleOf(
                        "data" to template.aspectRatio
                    ),
                    "ResizeBackgroundGenerationBottomSheetFragment",
                    sheet
                )
            }
            sheet.dismiss()
        }
    }
}
