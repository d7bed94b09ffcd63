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
                    selectedObjectTypes = activity.binding.padView.selectedObjectTypes,
                    brushMaskBitmap = activity.binding.padView.brushBitmap,
                    restoredMaskBitmap = activity.binding.padView.restoreMaskBitmap,
                    isTextRemovalActive = (activity.binding.padView.binding
                        .drawingView as SnapDrawingView).isTextMaskActive(),
                    isWireRemovalActive = (activity.binding.padView.binding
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
