/*
 * Forwards slider movements to the canvas view of the activity behind the border menu, as border
 * size or corner radius depending on the Option chosen at construction.
 */
package app.border.view

import app.collage.MineBexEventHandler
import com.google.android.material.slider.Slider
import ixvelio.app.remove.screen.minebex.bottommenu.border.BorderMenuView

class BorderSliderListener(
        private val menu: BorderMenuView,
        private val borderOption: Option
) : Slider.OnChangeListener {

    enum class Option {
        BORDER, CORNER
    }

    /**
     * Applies every change because fromUser is ignored; nothing happens while menu.callbacks is
     * null.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (borderOption) {
            Option.BORDER -> {
                menu.callbacks?.let {
                    (it as MineBexEventHandler).activity.binding.canvasView.setBorderSize(value)
                }
            }
            Option.CORNER -> {
                menu.callbacks?.let {
                    (it as MineBexEventHandler).activity.binding.canvasView.setCornerRadius(value)
                }
            }
        }
    }
}
