/*
 * Turns the color list's callbacks into a color choice: a picker click opens a dialog whose result
 * returns through a fragment result listener, and a direct pick is forwarded at once.
 */
package editor.menu

import androidx.appcompat.app.AppCompatActivity
import callbacks.ColorResultHandler
import app.colorpicker.ColorPickerDialogFragment
import app.colorpicker.ColorPickerResultListener as ResultListenerWrapper
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController.Callbacks as ColorPickerListener

class ColorPickerHandler(
    private val onColorSelected: (String) -> Unit,
    private val view: LayerActionsView,
) : ColorPickerListener {
    override fun onColorPickerClick() {

        // Without an AppCompatActivity context there is no fragment manager, so the click is
        // ignored.
        val activity = view.context as? AppCompatActivity ?: return
        val fm = activity.supportFragmentManager
        val handler = ColorResultHandler(3, onColorSelected)
        fm.setFragmentResultListener(
            "color_picker",
            activity,
            ResultListenerWrapper(0, handler)
        )

        ColorPickerDialogFragment().show(fm, null)
    }

    override fun onColorSelected(color: String) {
        onColorSelected.invoke(color)
    }
}
