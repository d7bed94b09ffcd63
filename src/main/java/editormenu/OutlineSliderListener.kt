/*
 * Applies outline slider changes: index 0 edits width and any other index edits height. Only
 * changes made by the user are acted on, so values set from code are ignored.
 */
package editormenu

import com.google.android.material.slider.Slider
import com.google.android.material.slider.a_2
import layeroutline.isOutlineOff
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView

class OutlineSliderListener(
    val view: EditorSubMenuOutlineView,
    val index: Int,
) : a_2<Slider> {

    override fun a(slider: Slider, value: Float, fromUser: Boolean) {
        when (index) {
            0 -> {
                if (fromUser) {
                    // While the outline is off, moving a slider calls applySliderValues instead of
                    // editing the outline.
                    if (view.appliedOutline.isOutlineOff()) {
                        view.applySliderValues()
                    } else {
                        // The float is truncated toward zero, so a value of 12.7 gives width 12.
                        view.updateOutline(
                            view.appliedOutline.copy(
                                width = value.toInt(),
                            )
                        )
                    }
                }
            }
            else -> {
                if (fromUser) {
                    if (view.appliedOutline.isOutlineOff()) {
                        view.applySliderValues()
                    } else {
                        // Height is truncated the same way: 8.9 gives height 8.
                        view.updateOutline(
                            view.appliedOutline.copy(
                                height = value.toInt(),
                            )
                        )
                    }
                }
            }
        }
    }
}
