/*
 * Handles actions from the outline submenu, choosing the behaviour by the index fixed at
 * construction. Index 0 restores the layer's input outline, and 1 reacts to the stroke switch. Any
 * other index treats the argument as a hex colour without its leading #. Every branch ends in
 * updateOutline on the view.
 */
package editormenu

import android.graphics.Color
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline

class OutlineActionListener(
    val view: EditorSubMenuOutlineView,
    val index: Int,
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        when (index) {
            0 -> {
                val outline = view.inputItem.outline
                view.bindOutline(outline)
                view.updateOutline(outline = outline)
            }
            1 -> {
                if ((view.binding.strokeSwitchLayout.switchView as SwitchMaterial).isChecked) {
                    view.applySliderValues()
                } else {
                    val outline =
                        view.appliedOutline.copy(id = LayerOutline.None.id)
                    // defaultOutline is read from appliedOutline before updateOutline runs, so it
                    // keeps the outline as it was while still switched on.
                    view.defaultOutline = view.appliedOutline
                    view.updateOutline(outline = outline)
                }
            }
            else -> {
                // The argument is prefixed with #, so "FF8800" becomes "#FF8800"; Color.parseColor
                // throws IllegalArgumentException for a string it does not accept.
                val hex = "#$it"
                view.colorController.selectedItem = hex
                view.updateOutline(
                    outline = view.appliedOutline.copy(
                        color = Color.parseColor(hex)
                    )
                )
            }
        }
    }
}
