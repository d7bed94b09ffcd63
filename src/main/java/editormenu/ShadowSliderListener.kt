/*
 * Applies shadow slider changes by index: 0 sets blur, 1 sets spread, 2 sets the horizontal offset
 * and any other index sets the vertical offset. Every branch ignores changes not made by the user.
 * While the shadow is off, each branch calls applySliderValues instead of editing one field.
 */
package editormenu

import com.google.android.material.slider.Slider
import com.google.android.material.slider.a_2
import layershadow.isShadowOff
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView

class ShadowSliderListener(
    val view: EditorSubMenuShadowView,
    val index: Int,
) : a_2<Slider> {

    override fun a(slider: Slider, value: Float, fromUser: Boolean) {
        when (index) {
            0 -> {
                if (fromUser) {
                    // Any user move of a slider while the shadow is off leads to
                    // applySliderValues, whatever the index.
                    if (view.appliedShadow.isShadowOff()) {
                        view.applySliderValues()
                    } else {
                        // Blur and spread keep the slider's float as it is, while both offsets
                        // below are truncated to Int.
                        view.updateShadow(
                            shadow = view.appliedShadow.copy(
                                blur = value
                            )
                        )
                    }
                }
            }
            1 -> {
                if (fromUser) {
                    if (view.appliedShadow.isShadowOff()) {
                        view.applySliderValues()
                    } else {
                        view.updateShadow(
                            shadow = view.appliedShadow.copy(
                                spread = value
                            )
                        )
                    }
                }
            }
            2 -> {
                if (fromUser) {
                    if (view.appliedShadow.isShadowOff()) {
                        view.applySliderValues()
                    } else {
                        // Truncation is toward zero, so -3.6 becomes offsetX -3 and 3.6 becomes 3.
                        view.updateShadow(
                            shadow = view.appliedShadow.copy(
                                offsetX = value.toInt()
                            )
                        )
                    }
                }
            }
            else -> {
                if (fromUser) {
                    if (view.appliedShadow.isShadowOff()) {
                        view.applySliderValues()
                    } else {
                        // offsetY is truncated the same way as offsetX.
                        view.updateShadow(
                            shadow = view.appliedShadow.copy(
                                offsetY = value.toInt()
                            )
                        )
                    }
                }
            }
        }
    }
}
