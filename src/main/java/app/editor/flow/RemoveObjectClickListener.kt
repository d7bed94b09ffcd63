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
                activity.showLoadingPopup(
                    activity.getString(R.string.popup_loading_remove_objects)
                )
                activity.viewModel.removeObjects(
                    selectedIds = activity.binding.padView.selectedIds,
                    selectedObjects = activity.binding.padView.selectedObjectTypes,
                    selectedMask = activity.binding.padView.brushBitmap,
                    selectedMaskOriginal = activity.binding.padView.restoreMaskBitmap,
                    isAutoAI = (activity.binding.padView.binding
                        .drawingView as SnapDrawingView).isTextMaskActive(),
                    isBrush = (activity.binding.padView.binding
                        .drawingView as SnapDrawingView).isWireMaskActive()
                )
                activity.viewModel.clearDetectedObjects()
            }
            else -> {
                activity.popup?.setShown(false)
            }
        }
    }
}
