/*
 * Connects the outline and shadow submenus to colour selection. Index 0 means the layout is an
 * EditorSubMenuOutlineView, and any other index means an EditorSubMenuShadowView; each cast throws
 * ClassCastException if the layout is the other kind. openColorPicker shows
 * ColorPickerDialogFragment and routes its result to OutlineActionListener(v, 2) or
 * ShadowActionListener(v, 6), and both reach their colour branch. onColorChanged applies a colour
 * string directly to the current outline or shadow.
 */
package editormenu

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import colorpicker.ColorPickerDialogFragment
import colorpicker.ColorPickerResultListener
import layeroutline.isOutlineOff
import layershadow.isShadowOff
import ixvelio.app.remove.melvovan.customview.ColorSelectionListener
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView

class OutlineMenuCallbacks(
    val layout: ConstraintLayout,
    val index: Int,
) : ColorSelectionListener {

    override fun openColorPicker() {
        when (index) {
            0 -> {
                val v = layout as EditorSubMenuOutlineView
                // The picker opens only while the outline is on and only when the view's context
                // is an AppCompatActivity; otherwise the call does nothing.
                if (!v.appliedOutline.isOutlineOff()) {
                    val activity = v.context as? AppCompatActivity
                    if (activity != null) {
                        val fm = activity.supportFragmentManager
                        // The listener is registered before the dialog is shown, so a result under
                        // the "color_picker" key has a receiver. Registering again for the same
                        // key replaces the earlier listener, and binding it to the activity's
                        // lifecycle stops delivery once the activity is destroyed.
                        fm.setFragmentResultListener(
                            "color_picker",
                            activity,
                            ColorPickerResultListener(0, OutlineActionListener(v, 2))
                        )
                        ColorPickerDialogFragment().show(fm, null)
                    }
                }
            }
            else -> {
                val v = layout as EditorSubMenuShadowView
                // Uses the same gating as the outline branch: there is no picker while the shadow
                // is off or when the context is not an AppCompatActivity.
                if (!v.appliedShadow.isShadowOff()) {
                    val activity = v.context as? AppCompatActivity
                    if (activity != null) {
                        val fm = activity.supportFragmentManager
                        fm.setFragmentResultListener(
                            "color_picker",
                            activity,
                            ColorPickerResultListener(0, ShadowActionListener(v, 6))
                        )
                        ColorPickerDialogFragment().show(fm, null)
                    }
                }
            }
        }
    }

    override fun onColorChanged(color: String) {
        when (index) {
            0 -> {
                (layout as EditorSubMenuOutlineView).apply {
                    // A colour chosen while the outline is off does not change the colour;
                    // applySliderValues runs instead. The string must be one Color.parseColor
                    // accepts, such as "#FF8800".
                    if (appliedOutline.isOutlineOff()) {
                        applySliderValues()
                    } else {
                        updateOutline(
                            outline = appliedOutline.copy(
                                color = Color.parseColor(color)
                            )
                        )
                    }
                }
            }
            else -> {
                (layout as EditorSubMenuShadowView).apply {
                    // As with the outline, a colour picked while the shadow is off leads to
                    // applySliderValues rather than a colour change.
                    if (appliedShadow.isShadowOff()) {
                        applySliderValues()
                    } else {
                        updateShadow(
                            shadow = appliedShadow.copy(
                                color = Color.parseColor(color)
                            )
                        )
                    }
                }
            }
        }
    }
}
