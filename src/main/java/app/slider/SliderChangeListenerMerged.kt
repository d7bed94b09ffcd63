// Moved word for word out of SliderChangeListener.kt (split of a shrunk merge): every kind but 5,
// which no caller in the start closure uses. Not compiled: see left-out.txt.

package app.slider

import analytics.AnalyticsProvider
import androidx.core.os.bundleOf
import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider
import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.customview.SnapGPUImageView
import ixvelio.app.remove.customview.slider.SnapSlider
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView

/**
 * Routes a slider change to a handler chosen by kind, casting target to that kind's owner: 0 the
 * video before/after slider, 1 preview opacity, 2 brush size, 3 filter strength, 4 canvas size, 6
 * the adjustment list, 7 background opacity and 8 text size. Every other kind, 5 included, goes to
 * EditorSubmenuAdjustView. A target or slider of the wrong type for its kind throws
 * ClassCastException.
 */
class SliderChangeListener(
    private val target: Any,
    private val kind: Int,
) : BaseOnChangeListener<Any> {
    override fun onValueChange(slider: Any, value: Float, fromUser: Boolean) {
        when (kind) {
            0 -> BeforeAfterVideoSlider.onSliderChange(target as BeforeAfterVideoSlider, slider as Slider, value, fromUser)
            1 -> {
                slider as SnapSlider
                // Only changes made by the user count here. The selected item's filter gets the
                // value's distance from its default as a percent of the span from default to
                // maximum: default 0, maximum 100 and value 25 give 25, while default 50, maximum
                // 100 and value 75 give 50. The opacity is then set and logged even when no item
                // is selected.
                if (fromUser) {
                    val activity = target as NorviTraEditorPreviewActivity
                    val item = activity.adjustController().selectedItem
                    if (item != null) {
                        item.progress = value
                        val defaultValue = item.defaultValue
                        val filtered = value - defaultValue
                        val maxValue = item.maxValue
                        val percentage = ((filtered / (maxValue - defaultValue)) * 100).toInt()
                        item.filter?.applyValue(percentage)
                    }
                    activity.viewModel().setOpacity(value.toInt())
                    val bundle = bundleOf("opacity" to value.toInt())
                    AnalyticsProvider.instance().analytics.zzy("PASSPORT_MAKER_PREVIEW_RESULT_OPACITY", bundle)
                }
            }
            2 -> {
                slider as Slider
                // The size is reported as an Int with true as the first argument; nothing happens
                // while no callback is set.
                val controller = target as ManualToolsView
                val callback = controller.brushSizeCallback
                callback?.invoke(true, value.toInt())
            }
            3 -> (target as RemoveBackgroundMainEditorFragment).setFilterStrength(value.toInt())
            4 -> {
                (target as MelvoVanRemoveBackgroundMainEditorActivity).setCanvasSize(value.toInt())
            }
            6 -> {
                // The selected item, if any, takes the value, and then the listener gets the whole
                // item list, even when nothing was selected.
                val view = target as AdjustMenuView
                val item = view.controller.selectedItem
                item?.setValue(value)
                view.adjustListener?.onListUpdated(view.controller.items)
            }
            7 -> (target as EditBackgroundFragment).getViewModel().updateOpacity(value, false)
            8 -> {
                (target as AddTextDialogFragment).getEditText().setTextSize(value)
            }
            else -> EditorSubmenuAdjustView.onAdjustSliderChanged(
                target as EditorSubmenuAdjustView,
                slider as ixvelio.app.remove.melvovan.customview.slider.SnapSlider,
                value,
                fromUser
            )
        }
    }
}
