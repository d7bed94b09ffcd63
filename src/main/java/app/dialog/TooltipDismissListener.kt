package app.dialog

import android.widget.PopupWindow

/** When a tooltip of [type] closes, lets [TooltipPopup] show the next one and runs [onDismiss]. */
class TooltipDismissListener(
    private val type: TooltipType,
    private val onDismiss: () -> Unit,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        TooltipPopup.shownTooltips.remove(type)
        onDismiss.invoke()
    }
}
