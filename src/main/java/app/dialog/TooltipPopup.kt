/*
 * Shows tooltip popups anchored to a view, choosing the layout by TooltipType and placing the
 * popup above or below the anchor. The process-wide shownTooltips set acts as the gate: a type is
 * added once its popup is shown, and while the set holds anything, further calls return null, so
 * callers must handle a null window.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R
import util.DimensionUtils
import java.util.HashSet

object TooltipPopup {
    val shownTooltips = HashSet<TooltipType>()

    fun showTooltip(
        anchor: View,
        type: TooltipType,
        position: Int,
        onDismiss: () -> Unit,
    ): PopupWindow? {
        // Only one tooltip is shown at a time.
        if (shownTooltips.isNotEmpty()) return null
        val layout =
            when (type) {
                TooltipType.ENHANCE_SLIDER -> R.layout.tooltip_enhance_slider
                TooltipType.REFRESH_ANIME -> R.layout.tooltip_refresh_anime
                TooltipType.SUPER_ERASE_ONBOARDING -> R.layout.tooltip_super_erase_onboarding
                else -> R.layout.tool_tip_removal
            }
        val window = PopupWindow(anchor.context)
        window.isFocusable = false
        val layoutInflater = LayoutInflater.from(anchor.context)
        val contentView: View = layoutInflater.inflate(layout, null)
        // Unspecified specs make measuredWidth and measuredHeight hold the content's natural size,
        // which the position math needs before the window is shown.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )

        window.contentView = contentView
        window.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val location = IntArray(2)
        anchor.getLocationInWindow(location)

        val size =
            Size(
                window.contentView.measuredWidth,
                window.contentView.measuredHeight,
            )

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val arrowView =
            window.contentView.findViewById<ImageView>(R.id.imgArrow).apply {
                layoutParams =
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Puts the arrow at the anchor's horizontal center less 28 dp: anchor x
                        // 100 px, width 80 px and density 2 give 100 - 56 + 40 = 84 px.
                        marginStart = location[0] - DimensionUtils.dpToPx(28, context) + anchor.width / 2
                    }
            }

        // Centers the content over the anchor: x 100, width 80 and content 300 wide give 100 -
        // (300 - 80) / 2 = -10.
        val x = location[0] - (size.width - anchor.width) / 2
        val y =
            when (position) {
                // With anchor y 500, height 40 and content height 120, TOP gives 500 - 120 - 20 =
                // 360; any other position places the popup just below the anchor, at 540.
                Gravity.TOP -> location[1] - size.height - anchor.height / 2
                else -> location[1] + anchor.height
            }
        window.isOutsideTouchable = true
        window.showAtLocation(anchor, Gravity.TOP or Gravity.CENTER, x, y)

        window.setOnDismissListener(TooltipDismissListener(type, onDismiss))
        shownTooltips.add(type)

        window.contentView.findViewById<View>(R.id.btnClose).setOnClickListener {
            window.dismiss()
        }

        return window
    }
}
