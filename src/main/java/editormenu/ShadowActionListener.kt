/*
 * Handles shadow submenu actions by index. Indices 0 to 3 apply fixed LayerShadow presets, 4
 * restores the layer's input shadow, and 5 reacts to the shadow switch. Any other index, such as
 * the 6 used for colour picker results, treats the argument as a hex colour without its #.
 */
package editormenu

import android.graphics.Color
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

class ShadowActionListener(
    val view: EditorSubMenuShadowView,
    val index: Int,
) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        when (index) {
            0 -> view.applyShadow(LayerShadow.Below)
            1 -> view.applyShadow(LayerShadow.Right)
            2 -> view.applyShadow(LayerShadow.BelowRight)
            3 -> view.applyShadow(LayerShadow.BelowLeft)
            4 -> view.applyShadow(view.inputItem.shadow)
            5 -> {
                if ((view.binding.shadowSwitchLayout.switchView as SwitchMaterial).isChecked) {
                    view.applySliderValues()
                } else {
                    val shadow =
                        view.appliedShadow.copy(id = LayerShadow.None.id)
                    // defaultShadow is read before updateShadow runs, so it keeps the shadow as it
                    // was while still switched on.
                    view.defaultShadow = view.appliedShadow
                    view.updateShadow(shadow = shadow)
                }
            }
            else -> {
                // For example, "333333" becomes "#333333"; an argument that Color.parseColor
                // rejects throws IllegalArgumentException.
                val hex = "#$it"
                view.colorController.selectedItem = hex
                view.updateShadow(
                    shadow = view.appliedShadow.copy(
                        color = Color.parseColor(hex)
                    )
                )
            }
        }
    }
}
