/*
 * Click listener whose index picks the action. Index 0 shows a loading dialog and asks the view
 * model to remove objects using the pad's current selection, brush and restore masks and the text
 * and wire mask flags, then clears the detected objects. Any other index hides the tooltip.
 */
package app.editor.flow

import android.view.View
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.removeobj.brushview.SnapDrawingView

class RemoveObjectClickListener(
    val activity: RemoveObjectActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                activity.showLoadingDialogWithTitle(
                    activity.getString(R.string.popup_loading_remove_objects)
                )
                activity.viewModel.removeObjects(
                    selectedIds = activity.binding.padView.getSelectedIds(),
                    selectedObjects = activity.binding.padView.getSelectedObjectTypes(),
                    selectedMask = activity.binding.padView.getBrushBitmap(),
                    selectedMaskOriginal = activity.binding.padView.getRestoreMaskBitmap(),
                    isAutoAI = (activity.binding.padView.binding
                        .vIxveLio as SnapDrawingView).isTextMaskActive(),
                    isBrush = (activity.binding.padView.binding
                        .vIxveLio as SnapDrawingView).isWireMaskActive()
                )
                activity.viewModel.clearDetectedObjects()
            }
            else -> {
                // The tooltip may be null, in which case the click does nothing.
                activity.velvaVelTooltip?.setShown(false)
            }
        }
    }
}
